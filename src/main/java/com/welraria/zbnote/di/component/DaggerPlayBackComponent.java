/*
 * Fills in the presenter of a PlayBackActivity. Builder collects a PlayBackContract.View and the
 * AppComponent; build rejects the call when either is unset. inject builds a PlayBackModel from
 * three AppComponent getters, wraps it in a new PlayBackPresenter with the stored view, and passes
 * that presenter to BaseActivity_MembersInjector.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.PlayBackContract;
import com.welraria.zbnote.mvp.model.PlayBackModel;
import com.welraria.zbnote.mvp.model.PlayBackModel_Factory;
import com.welraria.zbnote.mvp.presenter.PlayBackPresenter;
import com.welraria.zbnote.mvp.ui.activity.PlayBackActivity;
import dagger.internal.Preconditions;

/**
 * Builds a PlayBackComponent from the view and AppComponent. inject makes the model through
 * PlayBackModel_Factory, the presenter through its constructor, and sets it on the activity through BaseActivity_MembersInjector.
 */
public final class DaggerPlayBackComponent implements PlayBackComponent {
  private final PlayBackContract.View view;

  private final AppComponent appComponent;

  /**
   * Private: build is the only caller, and it throws before reaching here when a value is null.
   */
  private DaggerPlayBackComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static PlayBackComponent.Builder builder() {
    return new Builder();
  }

  private PlayBackPresenter getPlayBackPresenter() {
    // AppComponent's methods are passed by reference, so they run only when the factory calls
    // them.
    PlayBackModel model = PlayBackModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new PlayBackPresenter(model, view);
  }

  @Override
  public void inject(PlayBackActivity target) {
    // A new presenter is created on every call, so injecting the same activity twice passes a
    // different presenter each time.
    BaseActivity_MembersInjector.injectMPresenter(target, getPlayBackPresenter());
  }

  private static final class Builder implements PlayBackComponent.Builder {
    private PlayBackContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PlayBackContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null straight away with NullPointerException, so build sees a null AppComponent
      // only when this setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PlayBackComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PlayBackContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayBackComponent(this);
    }
  }
}
