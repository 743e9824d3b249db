/*
 * Gives a ShopFragment its presenter. The Builder collects a ShopContract.View and the
 * AppComponent, build checks both, and the resulting component passes getShopPresenter as a
 * provider to ShopFragment_MembersInjector on each inject. Each run of that provider creates a
 * ShopModel and a ShopPresenter for the stored view.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.ShopContract;
import com.welraria.zbnote.mvp.model.ShopModel;
import com.welraria.zbnote.mvp.model.ShopModel_Factory;
import com.welraria.zbnote.mvp.presenter.ShopPresenter;
import com.welraria.zbnote.mvp.ui.fragment.ShopFragment;
import com.welraria.zbnote.mvp.ui.fragment.ShopFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a ShopComponent from the view and AppComponent. inject makes the model through
 * ShopModel_Factory, the presenter through its constructor, and sets it on the fragment through ShopFragment_MembersInjector.
 */
public final class DaggerShopComponent implements ShopComponent {
  private final ShopContract.View view;

  private final AppComponent appComponent;

  /**
   * Invoked only by build once both checks have passed, so neither field is null.
   */
  private DaggerShopComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static ShopComponent.Builder builder() {
    return new Builder();
  }

  private ShopPresenter getShopPresenter() {
    // repositoryManager, gson and application are supplied by reference and called from
    // AppComponent only when the factory needs them.
    ShopModel model = ShopModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new ShopPresenter(model, view);
  }

  @Override
  public void inject(ShopFragment target) {
    // No presenter exists until the injector calls the provider built from this method reference.
    ShopFragment_MembersInjector.create(this::getShopPresenter).injectMembers(target);
  }

  private static final class Builder implements ShopComponent.Builder {
    private ShopContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ShopContract.View view) {
      // checkNotNull makes a null view fail here with NullPointerException, not later in build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ShopComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ShopContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopComponent(this);
    }
  }
}
