/*
 * Connects a RegisterActivity to a RegisterPresenter. The Builder gathers the view and
 * AppComponent, build refuses to continue without either, and the component created from them
 * passes a presenter factory to RegisterActivity_MembersInjector on each inject. That factory,
 * getRegisterPresenter, builds a new RegisterModel and RegisterPresenter every time it runs.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.RegisterContract;
import com.welraria.zbnote.mvp.model.RegisterModel;
import com.welraria.zbnote.mvp.model.RegisterModel_Factory;
import com.welraria.zbnote.mvp.presenter.RegisterPresenter;
import com.welraria.zbnote.mvp.ui.activity.RegisterActivity;
import com.welraria.zbnote.mvp.ui.activity.RegisterActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a RegisterComponent from the view and AppComponent. inject makes the model through
 * RegisterModel_Factory, the presenter through its constructor, and sets it on the activity through RegisterActivity_MembersInjector.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  private final RegisterContract.View view;

  private final AppComponent appComponent;

  /**
   * Fields are read from the Builder once; since build is the only caller and checks both, they
   * are non-null here.
   */
  private DaggerRegisterComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static RegisterComponent.Builder builder() {
    return new Builder();
  }

  private RegisterPresenter getRegisterPresenter() {
    // AppComponent's getters go in as method references, so the factory decides whether and when
    // they run.
    RegisterModel model = RegisterModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new RegisterPresenter(model, view);
  }

  @Override
  public void inject(RegisterActivity target) {
    // The reference defers getRegisterPresenter until the injector asks its provider for a
    // presenter.
    RegisterActivity_MembersInjector.create(this::getRegisterPresenter).injectMembers(target);
  }

  private static final class Builder implements RegisterComponent.Builder {
    private RegisterContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(RegisterContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent throws NullPointerException from checkNotNull at this call, before
      // build is ever reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RegisterComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RegisterContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }
  }
}
