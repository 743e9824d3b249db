/*
 * Wires the login screen: the Builder takes a view and an AppComponent, build rejects a builder
 * missing either, and inject sets a LoginPresenter on a LoginActivity. That presenter is new on
 * every inject call. It is built from a new LoginModel, fed by the AppComponent's repository
 * manager, Gson and application, and from the view given to the Builder.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.LoginContract;
import com.welraria.zbnote.mvp.model.LoginModel;
import com.welraria.zbnote.mvp.model.LoginModel_Factory;
import com.welraria.zbnote.mvp.presenter.LoginPresenter;
import com.welraria.zbnote.mvp.ui.activity.LoginActivity;
import dagger.internal.Preconditions;

/**
 * Builds a LoginComponent from the view and AppComponent. inject makes the model through
 * LoginModel_Factory, the presenter through its constructor, and sets it on the activity through BaseActivity_MembersInjector.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private final LoginContract.View view;

  /**
   * Read each time a presenter is built, not at construction.
   */
  private final AppComponent appComponent;

  private DaggerLoginComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static LoginComponent.Builder builder() {
    return new Builder();
  }

  private LoginPresenter getLoginPresenter() {
    LoginModel model = LoginModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    // The same view object goes into every presenter this component builds.
    return new LoginPresenter(model, view);
  }

  @Override
  public void inject(LoginActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, getLoginPresenter());
  }

  private static final class Builder implements LoginComponent.Builder {
    private LoginContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(LoginContract.View view) {
      // Setting again replaces the earlier value; null throws NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LoginComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Reached only when view was never set, since the setter refuses null.
      if (view == null) {
        throw new IllegalStateException(LoginContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }
  }
}
