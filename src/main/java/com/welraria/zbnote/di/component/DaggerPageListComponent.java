/*
 * Supplies a PageListActivity with its presenter. The Builder gathers a PageListContract.View and
 * the AppComponent; build verifies both and creates the component, which keeps them for later use.
 * Each inject call routes a presenter factory into PageListActivity_MembersInjector, and that
 * factory assembles a new PageListModel and PageListPresenter whenever it is asked.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.PageListContract;
import com.welraria.zbnote.mvp.model.PageListModel;
import com.welraria.zbnote.mvp.model.PageListModel_Factory;
import com.welraria.zbnote.mvp.presenter.PageListPresenter;
import com.welraria.zbnote.mvp.ui.activity.PageListActivity;
import com.welraria.zbnote.mvp.ui.activity.PageListActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a PageListComponent from the view and AppComponent. inject makes the model through
 * PageListModel_Factory, the presenter through its constructor, and sets it on the activity through PageListActivity_MembersInjector.
 */
public final class DaggerPageListComponent implements PageListComponent {
  private final PageListContract.View view;

  private final AppComponent appComponent;

  /**
   * The constructor is private and called only by build after its null checks, so view and
   * appComponent are never null afterwards.
   */
  private DaggerPageListComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static PageListComponent.Builder builder() {
    return new Builder();
  }

  private PageListPresenter getPageListPresenter() {
    // AppComponent getters are passed as method references, deferring their calls until the
    // factory uses them.
    PageListModel model = PageListModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new PageListPresenter(model, view);
  }

  @Override
  public void inject(PageListActivity target) {
    // Only a reference to getPageListPresenter is handed over, so no presenter is built until the
    // injector requests one from that provider.
    PageListActivity_MembersInjector.create(this::getPageListPresenter).injectMembers(target);
  }

  private static final class Builder implements PageListComponent.Builder {
    private PageListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PageListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PageListComponent build() {
      // The AppComponent check comes first; with neither value set, the message names
      // AppComponent, not the view.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PageListContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerPageListComponent(this);
    }
  }
}
