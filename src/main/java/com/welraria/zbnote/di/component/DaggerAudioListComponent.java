/*
 * Provides the audio list activity with a presenter. The builder collects the view and app
 * component, build confirms both were given, and inject hands the activity's own members injector
 * a provider that builds the presenter on demand.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.AudioListContract;
import com.welraria.zbnote.mvp.model.AudioListModel;
import com.welraria.zbnote.mvp.model.AudioListModel_Factory;
import com.welraria.zbnote.mvp.presenter.AudioListPresenter;
import com.welraria.zbnote.mvp.ui.activity.AudioListActivity;
import com.welraria.zbnote.mvp.ui.activity.AudioListActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a AudioListComponent from the view and AppComponent. inject makes the model through
 * AudioListModel_Factory, the presenter through its constructor, and sets it on the activity through AudioListActivity_MembersInjector.
 */
public final class DaggerAudioListComponent implements AudioListComponent {
  private final AudioListContract.View view;

  /**
   * Source of the repository manager, Gson and application the model needs on every presenter
   * build.
   */
  private final AppComponent appComponent;

  private DaggerAudioListComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static AudioListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new model and a new presenter each time it is invoked, so every provider request
   * yields a distinct instance.
   */
  private AudioListPresenter getAudioListPresenter() {
    AudioListModel model = AudioListModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new AudioListPresenter(model, view);
  }

  @Override
  public void inject(AudioListActivity target) {
    // A new injector is created per call and given this::getAudioListPresenter, so the presenter
    // is built only when the injector asks the provider.
    AudioListActivity_MembersInjector.create(this::getAudioListPresenter).injectMembers(target);
  }

  private static final class Builder implements AudioListComponent.Builder {
    private AudioListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(AudioListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately; returning this lets the setters be chained.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AudioListComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(AudioListContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerAudioListComponent(this);
    }
  }
}
