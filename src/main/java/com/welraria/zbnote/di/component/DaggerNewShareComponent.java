/*
 * Wires the NewShare screen: a caller sets a view and AppComponent on the Builder, calls build,
 * and passes a NewShareActivity to inject. inject stores a NewSharePresenter through the base
 * activity's presenter setter. Every inject call makes a new NewShareModel from the AppComponent's
 * repository manager, Gson and application, and a new NewSharePresenter pairing it with the
 * Builder's view.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.NewShareContract;
import com.welraria.zbnote.mvp.model.NewShareModel;
import com.welraria.zbnote.mvp.model.NewShareModel_Factory;
import com.welraria.zbnote.mvp.presenter.NewSharePresenter;
import com.welraria.zbnote.mvp.ui.activity.NewShareActivity;
import dagger.internal.Preconditions;

/**
 * Builds a NewShareComponent from the view and AppComponent. inject makes the model through
 * NewShareModel_Factory, the presenter through its constructor, and sets it on the activity through BaseActivity_MembersInjector.
 */
public final class DaggerNewShareComponent implements NewShareComponent {
  private final NewShareContract.View view;

  private final AppComponent appComponent;

  /**
   * References are copied, so reusing the builder after build leaves this component as it was.
   */
  private DaggerNewShareComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static NewShareComponent.Builder builder() {
    return new Builder();
  }

  private NewSharePresenter getNewSharePresenter() {
    NewShareModel model = NewShareModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new NewSharePresenter(model, view);
  }

  @Override
  public void inject(NewShareActivity target) {
    // The presenter is built before assignment; if building throws, nothing is assigned.
    BaseActivity_MembersInjector.injectMPresenter(target, getNewSharePresenter());
  }

  private static final class Builder implements NewShareComponent.Builder {
    private NewShareContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(NewShareContract.View view) {
      // Null throws NullPointerException immediately.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NewShareComponent build() {
      // Checked before view; with neither set the error names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(NewShareContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewShareComponent(this);
    }
  }
}
