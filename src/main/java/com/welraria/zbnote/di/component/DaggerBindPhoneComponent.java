/*
 * Supplies the phone-binding activity with its presenter. After the view and app component are set
 * on the builder and build succeeds, each inject call creates a model and presenter from those
 * values and stores the presenter on the activity through the base activity's injector.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.BindPhoneContract;
import com.welraria.zbnote.mvp.model.BindPhoneModel;
import com.welraria.zbnote.mvp.model.BindPhoneModel_Factory;
import com.welraria.zbnote.mvp.presenter.BindPhonePresenter;
import com.welraria.zbnote.mvp.ui.activity.BindPhoneActivity;
import dagger.internal.Preconditions;

/**
 * Builds a BindPhoneComponent from the view and AppComponent. inject makes the model through
 * BindPhoneModel_Factory, the presenter through its constructor, and sets it on the activity through BaseActivity_MembersInjector.
 */
public final class DaggerBindPhoneComponent implements BindPhoneComponent {
  /**
   * The view that every presenter from this component is given, so one component serves a single
   * view.
   */
  private final BindPhoneContract.View view;

  private final AppComponent appComponent;

  private DaggerBindPhoneComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static BindPhoneComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The factory receives method references rather than values, so the repository manager, Gson and
   * application are obtained from the app component through them.
   */
  private BindPhonePresenter getBindPhonePresenter() {
    BindPhoneModel model = BindPhoneModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new BindPhonePresenter(model, view);
  }

  @Override
  public void inject(BindPhoneActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, getBindPhonePresenter());
  }

  private static final class Builder implements BindPhoneComponent.Builder {
    private BindPhoneContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(BindPhoneContract.View view) {
      // Throws on null, so the later null check in build can only fail if this setter was never
      // called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BindPhoneComponent build() {
      // Both checks must pass before the constructor runs; the app component is tested first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BindPhoneContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindPhoneComponent(this);
    }
  }
}
