/*
 * Gives a PenDetailActivity its presenter. Builder stores the view and AppComponent, build checks
 * that neither is missing, and the resulting component uses them to make a PenDetailModel and a
 * PenDetailPresenter, passing creation of the presenter to PenDetailActivity_MembersInjector as a
 * method reference on each inject call.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.PenDetailContract;
import com.welraria.zbnote.mvp.model.PenDetailModel;
import com.welraria.zbnote.mvp.model.PenDetailModel_Factory;
import com.welraria.zbnote.mvp.presenter.PenDetailPresenter;
import com.welraria.zbnote.mvp.ui.activity.PenDetailActivity;
import com.welraria.zbnote.mvp.ui.activity.PenDetailActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a PenDetailComponent from the view and AppComponent. inject makes the model through
 * PenDetailModel_Factory, the presenter through its constructor, and sets it on the activity through PenDetailActivity_MembersInjector.
 */
public final class DaggerPenDetailComponent implements PenDetailComponent {
  /**
   * Copied from the Builder; both fields are final and set once, so one component always serves
   * the same view.
   */
  private final PenDetailContract.View view;

  private final AppComponent appComponent;

  private DaggerPenDetailComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static PenDetailComponent.Builder builder() {
    return new Builder();
  }

  private PenDetailPresenter getPenDetailPresenter() {
    // Each call makes a separate model; repositoryManager, gson and application come from
    // AppComponent only when the factory invokes the passed references.
    PenDetailModel model = PenDetailModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new PenDetailPresenter(model, view);
  }

  @Override
  public void inject(PenDetailActivity target) {
    // Passing this::getPenDetailPresenter defers presenter creation until the injector asks its
    // provider for one.
    PenDetailActivity_MembersInjector.create(this::getPenDetailPresenter).injectMembers(target);
  }

  private static final class Builder implements PenDetailComponent.Builder {
    private PenDetailContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PenDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PenDetailComponent build() {
      // Null checks run in a fixed order, AppComponent then view, so when both are absent the
      // exception names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PenDetailContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerPenDetailComponent(this);
    }
  }
}
