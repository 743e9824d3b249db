/*
 * Injects a RecentCollectFragment with a presenter. A Builder receives the view and AppComponent,
 * build confirms both are present, and the component keeps them in final fields. On inject, a
 * method reference to getRecentCollectPresenter goes to RecentCollectFragment_MembersInjector;
 * calling it creates a RecentCollectModel and a RecentCollectPresenter bound to the stored view.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.RecentCollectContract;
import com.welraria.zbnote.mvp.model.RecentCollectModel;
import com.welraria.zbnote.mvp.model.RecentCollectModel_Factory;
import com.welraria.zbnote.mvp.presenter.RecentCollectPresenter;
import com.welraria.zbnote.mvp.ui.fragment.RecentCollectFragment;
import com.welraria.zbnote.mvp.ui.fragment.RecentCollectFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a RecentCollectComponent from the view and AppComponent. inject makes the model through
 * RecentCollectModel_Factory, the presenter through its constructor, and sets it on the fragment through RecentCollectFragment_MembersInjector.
 */
public final class DaggerRecentCollectComponent implements RecentCollectComponent {
  private final RecentCollectContract.View view;

  private final AppComponent appComponent;

  /**
   * Runs only inside build after both checks pass, so neither field can be null.
   */
  private DaggerRecentCollectComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static RecentCollectComponent.Builder builder() {
    return new Builder();
  }

  private RecentCollectPresenter getRecentCollectPresenter() {
    // The factory gets suppliers for repositoryManager, gson and application rather than their
    // values, so AppComponent is queried only if and when the factory uses them.
    RecentCollectModel model = RecentCollectModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new RecentCollectPresenter(model, view);
  }

  @Override
  public void inject(RecentCollectFragment target) {
    // No presenter is made before create returns; the reference is resolved when the injector
    // requests a presenter.
    RecentCollectFragment_MembersInjector.create(this::getRecentCollectPresenter).injectMembers(target);
  }

  private static final class Builder implements RecentCollectComponent.Builder {
    private RecentCollectContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(RecentCollectContract.View view) {
      // checkNotNull throws NullPointerException, so a null view stops at this setter; a second
      // call replaces the earlier value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RecentCollectComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RecentCollectContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecentCollectComponent(this);
    }
  }
}
