/*
 * Wires the MyShare screen. The Builder takes a view and AppComponent, build fails if either is
 * missing, and inject assigns a MySharePresenter to a MyShareActivity through the base activity's
 * presenter setter. The presenter is new on each inject call. It combines a new MyShareModel, fed
 * by the AppComponent's repository manager, Gson and application, with the Builder's view.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.MyShareContract;
import com.welraria.zbnote.mvp.model.MyShareModel;
import com.welraria.zbnote.mvp.model.MyShareModel_Factory;
import com.welraria.zbnote.mvp.presenter.MySharePresenter;
import com.welraria.zbnote.mvp.ui.activity.MyShareActivity;
import dagger.internal.Preconditions;

/**
 * Builds a MyShareComponent from the view and AppComponent. inject makes the model through
 * MyShareModel_Factory, the presenter through its constructor, and sets it on the activity through BaseActivity_MembersInjector.
 */
public final class DaggerMyShareComponent implements MyShareComponent {
  private final MyShareContract.View view;

  /**
   * Supplies model dependencies each time a presenter is built.
   */
  private final AppComponent appComponent;

  /**
   * Copies references; later builder changes don't reach this component.
   */
  private DaggerMyShareComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static MyShareComponent.Builder builder() {
    return new Builder();
  }

  private MySharePresenter getMySharePresenter() {
    MyShareModel model = MyShareModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new MySharePresenter(model, view);
  }

  @Override
  public void inject(MyShareActivity target) {
    // getMySharePresenter runs first; if it throws, the assignment does not happen.
    BaseActivity_MembersInjector.injectMPresenter(target, getMySharePresenter());
  }

  private static final class Builder implements MyShareComponent.Builder {
    private MyShareContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyShareContract.View view) {
      // Null throws NullPointerException at once.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyShareComponent build() {
      // Tested before view, so a builder with neither set reports AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MyShareContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyShareComponent(this);
    }
  }
}
