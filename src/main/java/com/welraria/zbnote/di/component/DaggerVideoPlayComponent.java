/*
 * Keeps the view and AppComponent a Builder collected and, on each inject, builds a new
 * VideoPlayModel from three AppComponent suppliers and a new VideoPlayPresenter around it. The
 * Builder setters reject null at once, and build fails unless both values were set.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.VideoPlayContract;
import com.welraria.zbnote.mvp.model.VideoPlayModel;
import com.welraria.zbnote.mvp.model.VideoPlayModel_Factory;
import com.welraria.zbnote.mvp.presenter.VideoPlayPresenter;
import com.welraria.zbnote.mvp.ui.activity.VideoPlayActivity;
import com.welraria.zbnote.mvp.ui.activity.VideoPlayActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a VideoPlayComponent from the view and AppComponent. inject makes the model through
 * VideoPlayModel_Factory, the presenter through its constructor, and sets it on the activity through VideoPlayActivity_MembersInjector.
 */
public final class DaggerVideoPlayComponent implements VideoPlayComponent {
  private final VideoPlayContract.View view;

  private final AppComponent appComponent;

  private DaggerVideoPlayComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static VideoPlayComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached here. Every call gives a fresh model and presenter, so two inject calls
   * produce two presenters.
   */
  private VideoPlayPresenter getVideoPlayPresenter() {
    // The method references capture appComponent now; repositoryManager, gson and application run
    // only when the factory calls them.
    VideoPlayModel model = VideoPlayModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new VideoPlayPresenter(model, view);
  }

  @Override
  public void inject(VideoPlayActivity target) {
    // getVideoPlayPresenter runs only when the injector calls this provider, not when the injector
    // is created.
    VideoPlayActivity_MembersInjector.create(this::getVideoPlayPresenter).injectMembers(target);
  }

  private static final class Builder implements VideoPlayComponent.Builder {
    private VideoPlayContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(VideoPlayContract.View view) {
      // A null view throws here, before build is ever reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public VideoPlayComponent build() {
      // appComponent is checked first, so when both are missing the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(VideoPlayContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoPlayComponent(this);
    }
  }
}
