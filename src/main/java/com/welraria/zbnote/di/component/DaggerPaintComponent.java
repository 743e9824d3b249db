/*
 * Creates the dependencies of a PaintActivity. Values pass from Builder into the component's final
 * fields, and inject turns them into a PaintModel and a PaintPresenter through getPaintPresenter.
 * The component stores no presenter itself, so a new one is produced for each request.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.PaintContract;
import com.welraria.zbnote.mvp.model.PaintModel;
import com.welraria.zbnote.mvp.model.PaintModel_Factory;
import com.welraria.zbnote.mvp.presenter.PaintPresenter;
import com.welraria.zbnote.mvp.ui.activity.PaintActivity;
import com.welraria.zbnote.mvp.ui.activity.PaintActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a PaintComponent from the view and AppComponent. inject makes the model through
 * PaintModel_Factory, the presenter through its constructor, and sets it on the activity through PaintActivity_MembersInjector.
 */
public final class DaggerPaintComponent implements PaintComponent {
  private final PaintContract.View view;

  private final AppComponent appComponent;

  private DaggerPaintComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  /**
   * Returns the interface type, which keeps the private Builder class hidden; callers must set
   * view and appComponent before build.
   */
  public static PaintComponent.Builder builder() {
    return new Builder();
  }

  private PaintPresenter getPaintPresenter() {
    // The model's three inputs are read from AppComponent lazily through method references, and
    // the presenter gets the view given to the Builder.
    PaintModel model = PaintModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new PaintPresenter(model, view);
  }

  @Override
  public void inject(PaintActivity target) {
    // The method reference acts as a provider, so getPaintPresenter is invoked only when the
    // injector calls it.
    PaintActivity_MembersInjector.create(this::getPaintPresenter).injectMembers(target);
  }

  private static final class Builder implements PaintComponent.Builder {
    private PaintContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PaintContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent throws NullPointerException here through checkNotNull; setting it
      // twice keeps the last value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PaintComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PaintContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaintComponent(this);
    }
  }
}
