/*
 * Hands the add-new activity its presenter. Callers go through builder(), set the view and the app
 * component in either order, then call build; inject then creates a presenter from those two
 * stored values and assigns it to the activity.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.AddNewContract;
import com.welraria.zbnote.mvp.model.AddNewModel;
import com.welraria.zbnote.mvp.model.AddNewModel_Factory;
import com.welraria.zbnote.mvp.presenter.AddNewPresenter;
import com.welraria.zbnote.mvp.ui.activity.AddNewActivity;
import dagger.internal.Preconditions;

/**
 * Builds a AddNewComponent from the view and AppComponent. inject makes the model through
 * AddNewModel_Factory, the presenter through its constructor, and sets it on the activity through BaseActivity_MembersInjector.
 */
public final class DaggerAddNewComponent implements AddNewComponent {
  private final AddNewContract.View view;

  private final AppComponent appComponent;

  /**
   * Only build calls this constructor, after confirming both values are set, so neither field is
   * ever null.
   */
  private DaggerAddNewComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static AddNewComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The model's three dependencies are passed as method references on the app component, and the
   * result is paired with the view in a presenter that is new on each call.
   */
  private AddNewPresenter getAddNewPresenter() {
    AddNewModel model = AddNewModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new AddNewPresenter(model, view);
  }

  @Override
  public void inject(AddNewActivity target) {
    // Because the presenter is built inline, injecting the same activity twice gives it two
    // different presenter instances.
    BaseActivity_MembersInjector.injectMPresenter(target, getAddNewPresenter());
  }

  private static final class Builder implements AddNewComponent.Builder {
    private AddNewContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(AddNewContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AddNewComponent build() {
      // Missing inputs throw IllegalStateException naming the absent type, with the app component
      // tested first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(AddNewContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddNewComponent(this);
    }
  }
}
