/*
 * Wires the MyNewAudioShare fragment. After the Builder gets a view and AppComponent and build
 * confirms both, inject passes a provider of getMyNewAudioSharePresenter to
 * MyNewAudioShareFragment_MembersInjector, which fills the fragment. Each use of the provider
 * constructs a MyNewAudioShareModel from the AppComponent's repository manager, Gson and
 * application. It then builds a MyNewAudioSharePresenter pairing that model with the view given to
 * the Builder.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.MyNewAudioShareContract;
import com.welraria.zbnote.mvp.model.MyNewAudioShareModel;
import com.welraria.zbnote.mvp.model.MyNewAudioShareModel_Factory;
import com.welraria.zbnote.mvp.presenter.MyNewAudioSharePresenter;
import com.welraria.zbnote.mvp.ui.fragment.MyNewAudioShareFragment;
import com.welraria.zbnote.mvp.ui.fragment.MyNewAudioShareFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a MyNewAudioShareComponent from the view and AppComponent. inject makes the model through
 * MyNewAudioShareModel_Factory, the presenter through its constructor, and sets it on the fragment through MyNewAudioShareFragment_MembersInjector.
 */
public final class DaggerMyNewAudioShareComponent implements MyNewAudioShareComponent {
  private final MyNewAudioShareContract.View view;

  private final AppComponent appComponent;

  /**
   * Only references are copied; a builder reused after build does not change this component.
   */
  private DaggerMyNewAudioShareComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static MyNewAudioShareComponent.Builder builder() {
    return new Builder();
  }

  private MyNewAudioSharePresenter getMyNewAudioSharePresenter() {
    // The accessors go in as method references and are called by the factory, not at this line.
    MyNewAudioShareModel model = MyNewAudioShareModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new MyNewAudioSharePresenter(model, view);
  }

  @Override
  public void inject(MyNewAudioShareFragment target) {
    // The presenter is built lazily, when the injector calls the provider.
    MyNewAudioShareFragment_MembersInjector.create(this::getMyNewAudioSharePresenter).injectMembers(target);
  }

  private static final class Builder implements MyNewAudioShareComponent.Builder {
    private MyNewAudioShareContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyNewAudioShareContract.View view) {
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
    public MyNewAudioShareComponent build() {
      // appComponent is checked first, so with neither set the error names it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MyNewAudioShareContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyNewAudioShareComponent(this);
    }
  }
}
