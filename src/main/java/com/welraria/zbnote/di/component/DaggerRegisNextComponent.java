/*
 * Supplies a RegisNextActivity with a newly built presenter. Builder holds the view and
 * AppComponent until build, which checks both; inject then calls getRegisNextPresenter, making a
 * RegisNextModel and a RegisNextPresenter, and hands the result to BaseActivity_MembersInjector.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.RegisNextContract;
import com.welraria.zbnote.mvp.model.RegisNextModel;
import com.welraria.zbnote.mvp.model.RegisNextModel_Factory;
import com.welraria.zbnote.mvp.presenter.RegisNextPresenter;
import com.welraria.zbnote.mvp.ui.activity.RegisNextActivity;
import dagger.internal.Preconditions;

/**
 * Builds a RegisNextComponent from the view and AppComponent. inject makes the model through
 * RegisNextModel_Factory, the presenter through its constructor, and sets it on the activity through BaseActivity_MembersInjector.
 */
public final class DaggerRegisNextComponent implements RegisNextComponent {
  /**
   * Passed unchanged to each presenter this component creates, so all of them share one view
   * instance.
   */
  private final RegisNextContract.View view;

  private final AppComponent appComponent;

  private DaggerRegisNextComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static RegisNextComponent.Builder builder() {
    return new Builder();
  }

  private RegisNextPresenter getRegisNextPresenter() {
    // Method references delay the calls to AppComponent's repositoryManager, gson and application
    // until the factory makes them.
    RegisNextModel model = RegisNextModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new RegisNextPresenter(model, view);
  }

  @Override
  public void inject(RegisNextActivity target) {
    // The presenter is created immediately here, a separate instance for every inject call, before
    // the injector receives it.
    BaseActivity_MembersInjector.injectMPresenter(target, getRegisNextPresenter());
  }

  /**
   * Setters may be called in any order and overwrite earlier values; build needs both to be
   * non-null.
   */
  private static final class Builder implements RegisNextComponent.Builder {
    private RegisNextContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(RegisNextContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RegisNextComponent build() {
      // AppComponent is tested before the view, so its name is the one reported when both are
      // unset.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RegisNextContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisNextComponent(this);
    }
  }
}
