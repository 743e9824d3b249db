/*
 * Gives the connect activity its presenter. The builder gathers the view and app component, build
 * refuses to proceed without either, and inject passes the activity's members injector a provider
 * that constructs a presenter from them.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.ConnectContract;
import com.welraria.zbnote.mvp.model.ConnectModel;
import com.welraria.zbnote.mvp.model.ConnectModel_Factory;
import com.welraria.zbnote.mvp.presenter.ConnectPresenter;
import com.welraria.zbnote.mvp.ui.activity.ConnectActivity;
import com.welraria.zbnote.mvp.ui.activity.ConnectActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a ConnectComponent from the view and AppComponent. inject makes the model through
 * ConnectModel_Factory, the presenter through its constructor, and sets it on the activity through ConnectActivity_MembersInjector.
 */
public final class DaggerConnectComponent implements ConnectComponent {
  private final ConnectContract.View view;

  private final AppComponent appComponent;

  private DaggerConnectComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  /**
   * The builder's concrete type is private, so callers only see the interface returned here.
   */
  public static ConnectComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new model from three app component method references, then a new presenter holding
   * that model and the stored view.
   */
  private ConnectPresenter getConnectPresenter() {
    ConnectModel model = ConnectModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new ConnectPresenter(model, view);
  }

  @Override
  public void inject(ConnectActivity target) {
    // Supplying this::getConnectPresenter means a presenter is produced only when the injector
    // asks for one.
    ConnectActivity_MembersInjector.create(this::getConnectPresenter).injectMembers(target);
  }

  private static final class Builder implements ConnectComponent.Builder {
    private ConnectContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ConnectContract.View view) {
      // A null view throws right away; calling again overwrites the earlier view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ConnectComponent build() {
      // Checked in a fixed order, app component then view, so the first missing one names the
      // exception.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ConnectContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerConnectComponent(this);
    }
  }
}
