/*
 * Builds the presenter for the change-user activity. The builder records the view and app
 * component, build insists on both, and inject creates a model and presenter from them on every
 * call, assigning the presenter to the activity through the base activity's injector.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.ChangeUserContract;
import com.welraria.zbnote.mvp.model.ChangeUserModel;
import com.welraria.zbnote.mvp.model.ChangeUserModel_Factory;
import com.welraria.zbnote.mvp.presenter.ChangeUserPresenter;
import com.welraria.zbnote.mvp.ui.activity.ChangeUserActivity;
import dagger.internal.Preconditions;

/**
 * Builds a ChangeUserComponent from the view and AppComponent. inject makes the model through
 * ChangeUserModel_Factory, the presenter through its constructor, and sets it on the activity through BaseActivity_MembersInjector.
 */
public final class DaggerChangeUserComponent implements ChangeUserComponent {
  private final ChangeUserContract.View view;

  private final AppComponent appComponent;

  /**
   * Reached only from build, so both builder values are known to be non-null when copied.
   */
  private DaggerChangeUserComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static ChangeUserComponent.Builder builder() {
    return new Builder();
  }

  /**
   * No presenter is kept; two calls return two presenters, each with its own model built from the
   * app component's repository manager, Gson and application.
   */
  private ChangeUserPresenter getChangeUserPresenter() {
    ChangeUserModel model = ChangeUserModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new ChangeUserPresenter(model, view);
  }

  @Override
  public void inject(ChangeUserActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, getChangeUserPresenter());
  }

  private static final class Builder implements ChangeUserComponent.Builder {
    private ChangeUserContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ChangeUserContract.View view) {
      // Throws on null; setting the view twice keeps only the second.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ChangeUserComponent build() {
      // The app component is validated before the view, and a missing one raises
      // IllegalStateException with its class name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ChangeUserContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeUserComponent(this);
    }
  }
}
