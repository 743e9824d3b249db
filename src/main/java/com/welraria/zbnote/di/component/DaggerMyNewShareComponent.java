/*
 * Wires the MyNewShare fragment: the Builder gathers a view and an AppComponent, build refuses an
 * incomplete builder, and inject lets MyNewShareFragment_MembersInjector set the fragment's
 * members from a provider of getMyNewSharePresenter. The provider yields a new MyNewSharePresenter
 * over a new MyNewShareModel and over the Builder's view. The model's inputs are the
 * AppComponent's repository manager, Gson and application.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.MyNewShareContract;
import com.welraria.zbnote.mvp.model.MyNewShareModel;
import com.welraria.zbnote.mvp.model.MyNewShareModel_Factory;
import com.welraria.zbnote.mvp.presenter.MyNewSharePresenter;
import com.welraria.zbnote.mvp.ui.fragment.MyNewShareFragment;
import com.welraria.zbnote.mvp.ui.fragment.MyNewShareFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a MyNewShareComponent from the view and AppComponent. inject makes the model through
 * MyNewShareModel_Factory, the presenter through its constructor, and sets it on the fragment through MyNewShareFragment_MembersInjector.
 */
public final class DaggerMyNewShareComponent implements MyNewShareComponent {
  /**
   * The same view reaches every presenter this component makes.
   */
  private final MyNewShareContract.View view;

  private final AppComponent appComponent;

  private DaggerMyNewShareComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static MyNewShareComponent.Builder builder() {
    return new Builder();
  }

  private MyNewSharePresenter getMyNewSharePresenter() {
    // No model is cached; each presenter gets its own.
    MyNewShareModel model = MyNewShareModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new MyNewSharePresenter(model, view);
  }

  @Override
  public void inject(MyNewShareFragment target) {
    // Because this is a method reference, the presenter exists only once the injector requests it.
    MyNewShareFragment_MembersInjector.create(this::getMyNewSharePresenter).injectMembers(target);
  }

  private static final class Builder implements MyNewShareComponent.Builder {
    private MyNewShareContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyNewShareContract.View view) {
      // Null throws NullPointerException; a later call replaces the stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyNewShareComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Only reachable when view() was never called, because the setter refuses null.
      if (view == null) {
        throw new IllegalStateException(MyNewShareContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyNewShareComponent(this);
    }
  }
}
