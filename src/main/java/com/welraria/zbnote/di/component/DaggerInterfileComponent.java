/*
 * Wires the Interfile screen. After the Builder receives a view and AppComponent and build
 * validates them, inject hands InterfileActivity_MembersInjector a provider over
 * getInterfilePresenter, and the injector fills the activity's members from it. Each time the
 * provider is asked, it builds a new InterfileModel from the AppComponent's repository manager,
 * Gson and application, then a new InterfilePresenter around the stored view.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.InterfileContract;
import com.welraria.zbnote.mvp.model.InterfileModel;
import com.welraria.zbnote.mvp.model.InterfileModel_Factory;
import com.welraria.zbnote.mvp.presenter.InterfilePresenter;
import com.welraria.zbnote.mvp.ui.activity.InterfileActivity;
import com.welraria.zbnote.mvp.ui.activity.InterfileActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a InterfileComponent from the view and AppComponent. inject makes the model through
 * InterfileModel_Factory, the presenter through its constructor, and sets it on the activity through InterfileActivity_MembersInjector.
 */
public final class DaggerInterfileComponent implements InterfileComponent {
  /**
   * The one view instance given to every presenter made here.
   */
  private final InterfileContract.View view;

  private final AppComponent appComponent;

  private DaggerInterfileComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static InterfileComponent.Builder builder() {
    return new Builder();
  }

  private InterfilePresenter getInterfilePresenter() {
    InterfileModel model = InterfileModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new InterfilePresenter(model, view);
  }

  @Override
  public void inject(InterfileActivity target) {
    // Passing this::getInterfilePresenter means the presenter is created only when the injector
    // requests it; a new injector is created on each call.
    InterfileActivity_MembersInjector.create(this::getInterfilePresenter).injectMembers(target);
  }

  private static final class Builder implements InterfileComponent.Builder {
    private InterfileContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(InterfileContract.View view) {
      // Null throws NullPointerException right away rather than at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public InterfileComponent build() {
      // Checked before view, so with neither set the error names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(InterfileContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerInterfileComponent(this);
    }
  }
}
