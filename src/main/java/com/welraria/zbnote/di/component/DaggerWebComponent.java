/*
 * Keeps the view and AppComponent from its Builder and, on each inject, builds a new WebModel from
 * the repository manager and a new WebPresenter around it. Here the model needs only the
 * repository manager, and the presenter is handed over directly rather than through a provider.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.WebContract;
import com.welraria.zbnote.mvp.model.WebModel;
import com.welraria.zbnote.mvp.presenter.WebPresenter;
import com.welraria.zbnote.mvp.ui.activity.WebActivity;
import dagger.internal.Preconditions;

/**
 * Builds a WebComponent from the view and AppComponent. inject makes the model and the presenter
 * through their constructors and sets the presenter on the activity through
 * BaseActivity_MembersInjector.
 */
public final class DaggerWebComponent implements WebComponent {
  private final WebContract.View view;

  private final AppComponent appComponent;

  private DaggerWebComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static WebComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Calls repositoryManager right away and returns a new presenter each time; no instance is kept
   * between inject calls.
   */
  private WebPresenter getWebPresenter() {
    WebModel model = new WebModel(appComponent.repositoryManager());
    return new WebPresenter(model, view);
  }

  @Override
  public void inject(WebActivity target) {
    // The presenter is built as the argument before the injector runs, so an exception from the
    // model or presenter constructor surfaces on this line.
    BaseActivity_MembersInjector.injectMPresenter(target, getWebPresenter());
  }

  private static final class Builder implements WebComponent.Builder {
    private WebContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(WebContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WebComponent build() {
      // Checked before view, so when both are missing the exception names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(WebContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebComponent(this);
    }
  }
}
