/*
 * Supplies the About activity with its presenter: a caller gets the builder, gives it the view and
 * the app-wide component, and build returns a component whose inject sets a new presenter on the
 * activity. The view and app component are held for the component's life and read again on every
 * inject call.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.AboutContract;
import com.welraria.zbnote.mvp.model.AboutModel;
import com.welraria.zbnote.mvp.model.AboutModel_Factory;
import com.welraria.zbnote.mvp.presenter.AboutPresenter;
import com.welraria.zbnote.mvp.ui.activity.AboutActivity;
import dagger.internal.Preconditions;

/**
 * Builds a AboutComponent from the view and AppComponent. inject makes the model through
 * AboutModel_Factory, the presenter through its constructor, and sets it on the activity through BaseActivity_MembersInjector.
 */
public final class DaggerAboutComponent implements AboutComponent {
  private final AboutContract.View view;

  private final AppComponent appComponent;

  private DaggerAboutComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static AboutComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every call builds a new model from the app component's repository manager, Gson and
   * application, then a new presenter around the stored view; nothing is cached.
   */
  private AboutPresenter getAboutPresenter() {
    AboutModel model = AboutModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new AboutPresenter(model, view);
  }

  @Override
  public void inject(AboutActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, getAboutPresenter());
  }

  private static final class Builder implements AboutComponent.Builder {
    private AboutContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(AboutContract.View view) {
      // A null view fails here with an exception rather than later in build; calling again
      // replaces the earlier view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AboutComponent build() {
      // AppComponent is checked before the view, so with neither set the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(AboutContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }
  }
}
