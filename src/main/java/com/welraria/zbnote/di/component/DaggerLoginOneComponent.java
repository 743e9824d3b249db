/*
 * Wires the LoginOne screen. Callers set a view and AppComponent on the Builder and call build,
 * which fails if either is missing. inject then creates a LoginOneActivity_MembersInjector over a
 * provider of getLoginOnePresenter and lets it fill the activity. That provider builds a
 * LoginOneModel from the AppComponent's repository manager, Gson and application, and wraps it
 * with the stored view in a new LoginOnePresenter.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.LoginOneContract;
import com.welraria.zbnote.mvp.model.LoginOneModel;
import com.welraria.zbnote.mvp.model.LoginOneModel_Factory;
import com.welraria.zbnote.mvp.presenter.LoginOnePresenter;
import com.welraria.zbnote.mvp.ui.activity.LoginOneActivity;
import com.welraria.zbnote.mvp.ui.activity.LoginOneActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a LoginOneComponent from the view and AppComponent. inject makes the model through
 * LoginOneModel_Factory, the presenter through its constructor, and sets it on the activity through LoginOneActivity_MembersInjector.
 */
public final class DaggerLoginOneComponent implements LoginOneComponent {
  private final LoginOneContract.View view;

  private final AppComponent appComponent;

  /**
   * References are copied, so this component keeps the values that were set before build.
   */
  private DaggerLoginOneComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static LoginOneComponent.Builder builder() {
    return new Builder();
  }

  private LoginOnePresenter getLoginOnePresenter() {
    LoginOneModel model = LoginOneModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new LoginOnePresenter(model, view);
  }

  @Override
  public void inject(LoginOneActivity target) {
    // The method reference defers presenter creation until the injector asks for it.
    LoginOneActivity_MembersInjector.create(this::getLoginOnePresenter).injectMembers(target);
  }

  private static final class Builder implements LoginOneComponent.Builder {
    private LoginOneContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(LoginOneContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is refused here with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LoginOneComponent build() {
      // appComponent is tested first, so with both unset the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(LoginOneContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginOneComponent(this);
    }
  }
}
