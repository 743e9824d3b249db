/*
 * Prepares the presenter for a SettingActivity. Builder takes the view and AppComponent, build
 * checks both and creates the component, and inject creates a SettingModel plus a SettingPresenter
 * and passes the presenter to BaseActivity_MembersInjector. Presenters are not kept, so each
 * inject produces a fresh one.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.SettingContract;
import com.welraria.zbnote.mvp.model.SettingModel;
import com.welraria.zbnote.mvp.model.SettingModel_Factory;
import com.welraria.zbnote.mvp.presenter.SettingPresenter;
import com.welraria.zbnote.mvp.ui.activity.SettingActivity;
import dagger.internal.Preconditions;

/**
 * Builds a SettingComponent from the view and AppComponent. inject makes the model through
 * SettingModel_Factory, the presenter through its constructor, and sets it on the activity through BaseActivity_MembersInjector.
 */
public final class DaggerSettingComponent implements SettingComponent {
  private final SettingContract.View view;

  private final AppComponent appComponent;

  /**
   * Only build calls this, after its null checks, so both fields are non-null for the component's
   * lifetime.
   */
  private DaggerSettingComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static SettingComponent.Builder builder() {
    return new Builder();
  }

  private SettingPresenter getSettingPresenter() {
    // The three AppComponent getters are given as method references and run only when the factory
    // calls them.
    SettingModel model = SettingModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new SettingPresenter(model, view);
  }

  @Override
  public void inject(SettingActivity target) {
    // getSettingPresenter runs eagerly here, once per inject call.
    BaseActivity_MembersInjector.injectMPresenter(target, getSettingPresenter());
  }

  private static final class Builder implements SettingComponent.Builder {
    private SettingContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SettingContract.View view) {
      // Throws NullPointerException on null through checkNotNull; a later call overwrites the
      // stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SettingComponent build() {
      // Checked before the view, so a Builder with nothing set fails naming AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SettingContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }
  }
}
