/*
 * Assembles the objects a NoteTagActivity needs. Builder takes the view and AppComponent, build
 * refuses to finish until both are set, and inject then makes a fresh NoteTagModel and
 * NoteTagPresenter and hands the presenter to the activity. No instance is cached, so every inject
 * call produces a new pair.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.NoteTagContract;
import com.welraria.zbnote.mvp.model.NoteTagModel;
import com.welraria.zbnote.mvp.model.NoteTagModel_Factory;
import com.welraria.zbnote.mvp.presenter.NoteTagPresenter;
import com.welraria.zbnote.mvp.ui.activity.NoteTagActivity;
import dagger.internal.Preconditions;

/**
 * Builds a NoteTagComponent from the view and AppComponent. inject makes the model through
 * NoteTagModel_Factory, the presenter through its constructor, and sets it on the activity through BaseActivity_MembersInjector.
 */
public final class DaggerNoteTagComponent implements NoteTagComponent {
  private final NoteTagContract.View view;

  private final AppComponent appComponent;

  /**
   * Reachable only from Builder.build, which has already thrown if either value was missing, so
   * both fields hold non-null references.
   */
  private DaggerNoteTagComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static NoteTagComponent.Builder builder() {
    return new Builder();
  }

  private NoteTagPresenter getNoteTagPresenter() {
    // Method references are passed instead of values, so AppComponent's repositoryManager, gson
    // and application are called only when the factory invokes them.
    NoteTagModel model = NoteTagModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new NoteTagPresenter(model, view);
  }

  @Override
  public void inject(NoteTagActivity target) {
    // getNoteTagPresenter runs here before the injector is called, so the injector receives a
    // newly built presenter each time.
    BaseActivity_MembersInjector.injectMPresenter(target, getNoteTagPresenter());
  }

  private static final class Builder implements NoteTagComponent.Builder {
    private NoteTagContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(NoteTagContract.View view) {
      // checkNotNull throws NullPointerException on a null argument, so a bad view fails at this
      // call rather than in build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NoteTagComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(NoteTagContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoteTagComponent(this);
    }
  }
}
