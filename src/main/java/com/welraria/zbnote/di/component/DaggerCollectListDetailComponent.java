/*
 * Provides the collection detail activity with a presenter. A caller uses builder() to set the
 * view and app component, build checks that each was supplied, and inject hands the activity's
 * members injector a provider backed by this component's presenter method.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.CollectListDetailContract;
import com.welraria.zbnote.mvp.model.CollectListDetailModel;
import com.welraria.zbnote.mvp.model.CollectListDetailModel_Factory;
import com.welraria.zbnote.mvp.presenter.CollectListDetailPresenter;
import com.welraria.zbnote.mvp.ui.activity.CollectListDetailActivity;
import com.welraria.zbnote.mvp.ui.activity.CollectListDetailActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a CollectListDetailComponent from the view and AppComponent. inject makes the model through
 * CollectListDetailModel_Factory, the presenter through its constructor, and sets it on the activity through CollectListDetailActivity_MembersInjector.
 */
public final class DaggerCollectListDetailComponent implements CollectListDetailComponent {
  /**
   * Shared by every presenter this component makes, since it is fixed at construction.
   */
  private final CollectListDetailContract.View view;

  private final AppComponent appComponent;

  /**
   * Only build invokes this private constructor, after both values passed their checks.
   */
  private DaggerCollectListDetailComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static CollectListDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The factory gets method references for the repository manager, Gson and application rather
   * than the objects, and the returned model is wrapped with the view in a new presenter; nothing
   * is cached.
   */
  private CollectListDetailPresenter getCollectListDetailPresenter() {
    CollectListDetailModel model = CollectListDetailModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new CollectListDetailPresenter(model, view);
  }

  @Override
  public void inject(CollectListDetailActivity target) {
    // The injector is recreated on each call and obtains the presenter only when it calls the
    // provider.
    CollectListDetailActivity_MembersInjector.create(this::getCollectListDetailPresenter).injectMembers(target);
  }

  private static final class Builder implements CollectListDetailComponent.Builder {
    private CollectListDetailContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CollectListDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Throws for null, so a null argument can never leave the builder half set.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CollectListDetailComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CollectListDetailContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerCollectListDetailComponent(this);
    }
  }
}
