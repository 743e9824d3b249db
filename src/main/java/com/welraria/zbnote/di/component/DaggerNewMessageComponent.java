/*
 * Wires the NewMessage screen. The Builder collects a view and AppComponent, build checks both,
 * and inject sets a NewMessagePresenter on a NewMessageActivity through the base activity's
 * presenter setter. Each inject call builds a new NewMessageModel from the AppComponent's
 * repository manager, Gson and application. It then builds a new NewMessagePresenter around that
 * model and the Builder's view; nothing is kept between calls.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.NewMessageContract;
import com.welraria.zbnote.mvp.model.NewMessageModel;
import com.welraria.zbnote.mvp.model.NewMessageModel_Factory;
import com.welraria.zbnote.mvp.presenter.NewMessagePresenter;
import com.welraria.zbnote.mvp.ui.activity.NewMessageActivity;
import dagger.internal.Preconditions;

/**
 * Builds a NewMessageComponent from the view and AppComponent. inject makes the model through
 * NewMessageModel_Factory, the presenter through its constructor, and sets it on the activity through BaseActivity_MembersInjector.
 */
public final class DaggerNewMessageComponent implements NewMessageComponent {
  /**
   * Every presenter from this component receives this one view.
   */
  private final NewMessageContract.View view;

  private final AppComponent appComponent;

  private DaggerNewMessageComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static NewMessageComponent.Builder builder() {
    return new Builder();
  }

  private NewMessagePresenter getNewMessagePresenter() {
    // The factory receives method references and calls the accessors itself.
    NewMessageModel model = NewMessageModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new NewMessagePresenter(model, view);
  }

  @Override
  public void inject(NewMessageActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, getNewMessagePresenter());
  }

  private static final class Builder implements NewMessageComponent.Builder {
    private NewMessageContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(NewMessageContract.View view) {
      // Null throws NullPointerException here; repeat calls overwrite.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NewMessageComponent build() {
      // appComponent is checked first, so with both missing the message names it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Reached only if view() was never called.
      if (view == null) {
        throw new IllegalStateException(NewMessageContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewMessageComponent(this);
    }
  }
}
