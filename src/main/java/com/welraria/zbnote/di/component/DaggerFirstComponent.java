/*
 * Gives the first fragment its presenter. The builder collects the view and app component, build
 * confirms both are present, and inject sends a provider for a new presenter to the fragment's
 * members injector.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.FirstContract;
import com.welraria.zbnote.mvp.model.FirstModel;
import com.welraria.zbnote.mvp.model.FirstModel_Factory;
import com.welraria.zbnote.mvp.presenter.FirstPresenter;
import com.welraria.zbnote.mvp.ui.fragment.FirstFragment;
import com.welraria.zbnote.mvp.ui.fragment.FirstFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a FirstComponent from the view and AppComponent. inject makes the model through
 * FirstModel_Factory, the presenter through its constructor, and sets it on the fragment through FirstFragment_MembersInjector.
 */
public final class DaggerFirstComponent implements FirstComponent {
  private final FirstContract.View view;

  /**
   * Dependencies for each model come from here through method references.
   */
  private final AppComponent appComponent;

  private DaggerFirstComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static FirstComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Produces a new model and a new presenter around the stored view on every invocation.
   */
  private FirstPresenter getFirstPresenter() {
    FirstModel model = FirstModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new FirstPresenter(model, view);
  }

  @Override
  public void inject(FirstFragment target) {
    // The presenter is made only when the injector calls the provider, and the injector is created
    // again for every inject call.
    FirstFragment_MembersInjector.create(this::getFirstPresenter).injectMembers(target);
  }

  private static final class Builder implements FirstComponent.Builder {
    private FirstContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(FirstContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately; the builder is returned for chaining.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FirstComponent build() {
      // App component is verified before the view, and each absence throws IllegalStateException
      // carrying the missing type's canonical name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(FirstContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerFirstComponent(this);
    }
  }
}
