/*
 * Wires the home screen: a caller sets a view and AppComponent on the Builder, calls build, then
 * hands the activity to inject. Each inject call creates a fresh HomeModel from the AppComponent's
 * repository manager, Gson and application. It also creates a fresh HomePresenter tied to the
 * stored view and writes it into the activity's presenter field. No instance is kept between
 * calls.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.HomeContract;
import com.welraria.zbnote.mvp.model.HomeModel;
import com.welraria.zbnote.mvp.model.HomeModel_Factory;
import com.welraria.zbnote.mvp.presenter.HomePresenter;
import com.welraria.zbnote.mvp.ui.activity.HomeActivity;
import dagger.internal.Preconditions;

/**
 * Builds a HomeComponent from the view and AppComponent. inject makes the model through
 * HomeModel_Factory, the presenter through its constructor, and sets it on the activity through BaseActivity_MembersInjector.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Shared by every presenter this component creates.
   */
  private final HomeContract.View view;

  private final AppComponent appComponent;

  private DaggerHomeComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Method references hand the AppComponent lookups to the factory instead of reading them here.
   */
  private HomePresenter getHomePresenter() {
    HomeModel model = HomeModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new HomePresenter(model, view);
  }

  @Override
  public void inject(HomeActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, getHomePresenter());
  }

  private static final class Builder implements HomeComponent.Builder {
    private HomeContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(HomeContract.View view) {
      // Null fails here with NullPointerException, so build's null check only catches a setter
      // that was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HomeComponent build() {
      // AppComponent is checked before view, so if both are unset the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(HomeContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }
  }
}
