/*
 * Wires the Mine fragment. The Builder takes a view and AppComponent, build verifies both, and
 * inject lets MineFragment_MembersInjector fill the fragment from two providers. One provider
 * builds a MinePresenter around a new MineModel and the stored view; the other reads the
 * AppComponent's image loader. The model's inputs are the AppComponent's repository manager, Gson
 * and application.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.MineContract;
import com.welraria.zbnote.mvp.model.MineModel;
import com.welraria.zbnote.mvp.model.MineModel_Factory;
import com.welraria.zbnote.mvp.presenter.MinePresenter;
import com.welraria.zbnote.mvp.ui.fragment.MineFragment;
import com.welraria.zbnote.mvp.ui.fragment.MineFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a MineComponent from the view and AppComponent. inject makes the model through
 * MineModel_Factory, the presenter through its constructor, and sets it on the fragment through MineFragment_MembersInjector.
 */
public final class DaggerMineComponent implements MineComponent {
  private final MineContract.View view;

  private final AppComponent appComponent;

  private DaggerMineComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static MineComponent.Builder builder() {
    return new Builder();
  }

  private MinePresenter getMinePresenter() {
    // Each call yields a separate model; none is cached on this component.
    MineModel model = MineModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new MinePresenter(model, view);
  }

  @Override
  public void inject(MineFragment target) {
    // Unlike the presenter provider, the second one goes straight to AppComponent.imageLoader,
    // with nothing made here.
    MineFragment_MembersInjector.create(this::getMinePresenter, appComponent::imageLoader).injectMembers(target);
  }

  private static final class Builder implements MineComponent.Builder {
    private MineContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MineContract.View view) {
      // Null throws NullPointerException now, so build can only meet a never-set view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MineComponent build() {
      // Checked before view; with both missing the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MineContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }
  }
}
