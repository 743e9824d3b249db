/*
 * Supplies HishtoryFragment with a presenter. A builder receives the view and the app component,
 * build rejects a builder lacking either, and inject gives the fragment's members injector a
 * provider that creates the presenter from the stored values.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.HishtoryContract;
import com.welraria.zbnote.mvp.model.HishtoryModel;
import com.welraria.zbnote.mvp.model.HishtoryModel_Factory;
import com.welraria.zbnote.mvp.presenter.HishtoryPresenter;
import com.welraria.zbnote.mvp.ui.fragment.HishtoryFragment;
import com.welraria.zbnote.mvp.ui.fragment.HishtoryFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a HishtoryComponent from the view and AppComponent. inject makes the model through
 * HishtoryModel_Factory, the presenter through its constructor, and sets it on the fragment through HishtoryFragment_MembersInjector.
 */
public final class DaggerHishtoryComponent implements HishtoryComponent {
  /**
   * The single view given to every presenter from this component, fixed when build succeeds.
   */
  private final HishtoryContract.View view;

  private final AppComponent appComponent;

  private DaggerHishtoryComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static HishtoryComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds the model from the app component's repository manager, Gson and application, passed as
   * method references, then wraps it with the view in a new presenter; each call is independent.
   */
  private HishtoryPresenter getHishtoryPresenter() {
    HishtoryModel model = HishtoryModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new HishtoryPresenter(model, view);
  }

  @Override
  public void inject(HishtoryFragment target) {
    // The injector pulls the presenter through this::getHishtoryPresenter only when needed and is
    // itself recreated every call.
    HishtoryFragment_MembersInjector.create(this::getHishtoryPresenter).injectMembers(target);
  }

  private static final class Builder implements HishtoryComponent.Builder {
    private HishtoryContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(HishtoryContract.View view) {
      // Null fails right here; a repeat call replaces the earlier view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HishtoryComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(HishtoryContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerHishtoryComponent(this);
    }
  }
}
