/*
 * Creates FillingRecordComponent instances through a nested builder that takes a view and an
 * AppComponent, rejecting null at each setter and refusing to build until both are present.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.FillingRecordContract;
import com.welraria.zbnote.mvp.ui.fragment.FillingRecordFragment;

import dagger.internal.Preconditions;

public final class DaggerFillingRecordComponent implements FillingRecordComponent {
  private DaggerFillingRecordComponent(Builder builder) {}

  /**
   * Each call returns a new, empty Builder, so view and appComponent must be supplied again for
   * every component built.
   */
  public static FillingRecordComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(FillingRecordFragment fillingRecordFragment) {}

  private static final class Builder implements FillingRecordComponent.Builder {
    private FillingRecordContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(FillingRecordContract.View view) {
      // Preconditions.checkNotNull throws NullPointerException on a null view, so null never
      // reaches build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FillingRecordComponent build() {
      // appComponent is checked before view, so a fresh Builder with nothing set fails on
      // AppComponent first, with the message "com.jess.arms.di.component.AppComponent must be
      // set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(FillingRecordContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerFillingRecordComponent(this);
    }
  }
}
