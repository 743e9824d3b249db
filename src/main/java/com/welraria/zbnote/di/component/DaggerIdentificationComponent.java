/*
 * Wires the identification screen: the Builder collects a view and an AppComponent, build checks
 * both are present, and inject gives an IdentificationActivity a newly built
 * IdentificationPresenter. The presenter gets a new IdentificationModel, made from the
 * AppComponent's repository manager, Gson and application, plus the view given to the Builder.
 * Repeated inject calls make separate presenters that share that view.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.IdentificationContract;
import com.welraria.zbnote.mvp.model.IdentificationModel;
import com.welraria.zbnote.mvp.model.IdentificationModel_Factory;
import com.welraria.zbnote.mvp.presenter.IdentificationPresenter;
import com.welraria.zbnote.mvp.ui.activity.IdentificationActivity;
import dagger.internal.Preconditions;

/**
 * Builds a IdentificationComponent from the view and AppComponent. inject makes the model through
 * IdentificationModel_Factory, the presenter through its constructor, and sets it on the activity through BaseActivity_MembersInjector.
 */
public final class DaggerIdentificationComponent implements IdentificationComponent {
  private final IdentificationContract.View view;

  private final AppComponent appComponent;

  /**
   * Copies the builder's references into final fields; later setter calls on the same builder
   * don't reach this component.
   */
  private DaggerIdentificationComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static IdentificationComponent.Builder builder() {
    return new Builder();
  }

  private IdentificationPresenter getIdentificationPresenter() {
    // The three accessors are passed as method references, so they are called by the factory, not
    // here.
    IdentificationModel model = IdentificationModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new IdentificationPresenter(model, view);
  }

  @Override
  public void inject(IdentificationActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, getIdentificationPresenter());
  }

  private static final class Builder implements IdentificationComponent.Builder {
    private IdentificationContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(IdentificationContract.View view) {
      // Rejects null at once through Preconditions, which throws NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public IdentificationComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // If the view setter was never called, building fails here instead of at injection time.
      if (view == null) {
        throw new IllegalStateException(IdentificationContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerIdentificationComponent(this);
    }
  }
}
