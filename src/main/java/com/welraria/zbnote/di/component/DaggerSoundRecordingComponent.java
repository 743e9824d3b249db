/*
 * Wires a SoundRecordingActivity to its presenter. The Builder holds a SoundRecordingContract.View
 * and the AppComponent until build confirms both are set; the component then keeps them in final
 * fields. Each inject passes getSoundRecordingPresenter as a provider to
 * SoundRecordingActivity_MembersInjector, and every call of that provider constructs a new
 * SoundRecordingModel and SoundRecordingPresenter around the stored view.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.SoundRecordingContract;
import com.welraria.zbnote.mvp.model.SoundRecordingModel;
import com.welraria.zbnote.mvp.model.SoundRecordingModel_Factory;
import com.welraria.zbnote.mvp.presenter.SoundRecordingPresenter;
import com.welraria.zbnote.mvp.ui.activity.SoundRecordingActivity;
import com.welraria.zbnote.mvp.ui.activity.SoundRecordingActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a SoundRecordingComponent from the view and AppComponent. inject makes the model through
 * SoundRecordingModel_Factory, the presenter through its constructor, and sets it on the activity through SoundRecordingActivity_MembersInjector.
 */
public final class DaggerSoundRecordingComponent implements SoundRecordingComponent {
  private final SoundRecordingContract.View view;

  private final AppComponent appComponent;

  /**
   * The private constructor can run only from build, after both values have been checked for null.
   */
  private DaggerSoundRecordingComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static SoundRecordingComponent.Builder builder() {
    return new Builder();
  }

  private SoundRecordingPresenter getSoundRecordingPresenter() {
    // The factory receives method references, so AppComponent's repositoryManager, gson and
    // application are not called until the factory invokes them.
    SoundRecordingModel model = SoundRecordingModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new SoundRecordingPresenter(model, view);
  }

  @Override
  public void inject(SoundRecordingActivity target) {
    // Handing over a reference keeps presenter creation lazy; it happens when the injector
    // requests a value.
    SoundRecordingActivity_MembersInjector.create(this::getSoundRecordingPresenter).injectMembers(target);
  }

  private static final class Builder implements SoundRecordingComponent.Builder {
    private SoundRecordingContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SoundRecordingContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SoundRecordingComponent build() {
      // A Builder missing both values fails on AppComponent first, since that check runs before
      // the view check.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SoundRecordingContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSoundRecordingComponent(this);
    }
  }
}
