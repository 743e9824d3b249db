/*
 * Supplies the collect fragment with a presenter. Once the builder has the view and the app
 * component and build has checked them, inject gives the fragment's members injector a provider
 * that constructs the presenter from those stored values.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.CollectContract;
import com.welraria.zbnote.mvp.model.CollectModel;
import com.welraria.zbnote.mvp.model.CollectModel_Factory;
import com.welraria.zbnote.mvp.presenter.CollectPresenter;
import com.welraria.zbnote.mvp.ui.fragment.CollectFragment;
import com.welraria.zbnote.mvp.ui.fragment.CollectFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a CollectComponent from the view and AppComponent. inject makes the model through
 * CollectModel_Factory, the presenter through its constructor, and sets it on the fragment through CollectFragment_MembersInjector.
 */
public final class DaggerCollectComponent implements CollectComponent {
  private final CollectContract.View view;

  /**
   * Read through method references each time a model is made.
   */
  private final AppComponent appComponent;

  private DaggerCollectComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static CollectComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Calls the model factory and then the presenter constructor, returning new instances each time.
   */
  private CollectPresenter getCollectPresenter() {
    CollectModel model = CollectModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new CollectPresenter(model, view);
  }

  @Override
  public void inject(CollectFragment target) {
    // Passing this::getCollectPresenter defers presenter creation until the injector requests it;
    // the injector itself is new on each call.
    CollectFragment_MembersInjector.create(this::getCollectPresenter).injectMembers(target);
  }

  private static final class Builder implements CollectComponent.Builder {
    private CollectContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CollectContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected at once, and the builder is returned so the setters can be chained.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CollectComponent build() {
      // If both inputs are missing, only the app component's name is reported, because its check
      // runs first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CollectContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerCollectComponent(this);
    }
  }
}
