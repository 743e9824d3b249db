/*
 * Supplies the filling record detail activity with a presenter. Callers obtain a builder, set both
 * the view and the app component, and call build, which rejects either missing value; inject then
 * gives the activity's members injector a provider that makes the presenter from those stored
 * values.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.FillingRecordDetailContract;
import com.welraria.zbnote.mvp.model.FillingRecordDetailModel;
import com.welraria.zbnote.mvp.model.FillingRecordDetailModel_Factory;
import com.welraria.zbnote.mvp.presenter.FillingRecordDetailPresenter;
import com.welraria.zbnote.mvp.ui.activity.FillingRecordDetailActivity;
import com.welraria.zbnote.mvp.ui.activity.FillingRecordDetailActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a FillingRecordDetailComponent from the view and AppComponent. inject makes the model through
 * FillingRecordDetailModel_Factory, the presenter through its constructor, and sets it on the activity through FillingRecordDetailActivity_MembersInjector.
 */
public final class DaggerFillingRecordDetailComponent implements FillingRecordDetailComponent {
  /**
   * Final and non-null once construction finishes, because build checks it before the constructor
   * runs.
   */
  private final FillingRecordDetailContract.View view;

  private final AppComponent appComponent;

  private DaggerFillingRecordDetailComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static FillingRecordDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every call yields a new presenter with its own new model; the model factory takes the app
   * component's repository manager, Gson and application as method references.
   */
  private FillingRecordDetailPresenter getFillingRecordDetailPresenter() {
    FillingRecordDetailModel model = FillingRecordDetailModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new FillingRecordDetailPresenter(model, view);
  }

  @Override
  public void inject(FillingRecordDetailActivity target) {
    // Because a provider is passed instead of an instance, presenter construction waits until the
    // injector calls it; a new injector is built per call.
    FillingRecordDetailActivity_MembersInjector.create(this::getFillingRecordDetailPresenter).injectMembers(target);
  }

  private static final class Builder implements FillingRecordDetailComponent.Builder {
    private FillingRecordDetailContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(FillingRecordDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Fails fast on null and returns this, so a chain of setters can end in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FillingRecordDetailComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Reached only after the app component check passes, so a missing view is reported second.
      if (view == null) {
        throw new IllegalStateException(FillingRecordDetailContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerFillingRecordDetailComponent(this);
    }
  }
}
