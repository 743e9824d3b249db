/*
 * Wires the MyCollect fragment. A caller gives the Builder a view and AppComponent, calls build,
 * and passes a MyCollectFragment to inject, where MyCollectFragment_MembersInjector pulls its
 * presenter from a provider of getMyCollectPresenter. Every time that provider is used, it builds
 * a MyCollectModel from the AppComponent's repository manager, Gson and application, then a
 * MyCollectPresenter bound to the Builder's view.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.MyCollectContract;
import com.welraria.zbnote.mvp.model.MyCollectModel;
import com.welraria.zbnote.mvp.model.MyCollectModel_Factory;
import com.welraria.zbnote.mvp.presenter.MyCollectPresenter;
import com.welraria.zbnote.mvp.ui.fragment.MyCollectFragment;
import com.welraria.zbnote.mvp.ui.fragment.MyCollectFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a MyCollectComponent from the view and AppComponent. inject makes the model through
 * MyCollectModel_Factory, the presenter through its constructor, and sets it on the fragment through MyCollectFragment_MembersInjector.
 */
public final class DaggerMyCollectComponent implements MyCollectComponent {
  /**
   * One view object for every presenter this component produces.
   */
  private final MyCollectContract.View view;

  private final AppComponent appComponent;

  private DaggerMyCollectComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static MyCollectComponent.Builder builder() {
    return new Builder();
  }

  private MyCollectPresenter getMyCollectPresenter() {
    MyCollectModel model = MyCollectModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new MyCollectPresenter(model, view);
  }

  @Override
  public void inject(MyCollectFragment target) {
    // A fresh injector is made on each inject call; the presenter is created only when it asks the
    // provider.
    MyCollectFragment_MembersInjector.create(this::getMyCollectPresenter).injectMembers(target);
  }

  private static final class Builder implements MyCollectComponent.Builder {
    private MyCollectContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyCollectContract.View view) {
      // Rejects null with NullPointerException; calling again overwrites the earlier view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyCollectComponent build() {
      // Because of this order, a builder missing both values reports AppComponent first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MyCollectContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCollectComponent(this);
    }
  }
}
