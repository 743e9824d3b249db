/*
 * Wires the Note fragment. The Builder takes a view and AppComponent, build verifies both, and
 * inject lets NoteFragment_MembersInjector fill the fragment from two providers: one over
 * getNotePresenter and one over the AppComponent's image loader. Each presenter request builds a
 * new NoteModel from the AppComponent's repository manager, Gson and application, then a new
 * NotePresenter around that model and the stored view.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.NoteContract;
import com.welraria.zbnote.mvp.model.NoteModel;
import com.welraria.zbnote.mvp.model.NoteModel_Factory;
import com.welraria.zbnote.mvp.presenter.NotePresenter;
import com.welraria.zbnote.mvp.ui.fragment.NoteFragment;
import com.welraria.zbnote.mvp.ui.fragment.NoteFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a NoteComponent from the view and AppComponent. inject makes the model through
 * NoteModel_Factory, the presenter through its constructor, and sets it on the fragment through NoteFragment_MembersInjector.
 */
public final class DaggerNoteComponent implements NoteComponent {
  /**
   * One view shared by all presenters made here.
   */
  private final NoteContract.View view;

  private final AppComponent appComponent;

  private DaggerNoteComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static NoteComponent.Builder builder() {
    return new Builder();
  }

  private NotePresenter getNotePresenter() {
    NoteModel model = NoteModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new NotePresenter(model, view);
  }

  @Override
  public void inject(NoteFragment target) {
    // Both providers are method references, so neither the presenter nor the image loader is
    // obtained until the injector asks.
    NoteFragment_MembersInjector.create(this::getNotePresenter, appComponent::imageLoader).injectMembers(target);
  }

  private static final class Builder implements NoteComponent.Builder {
    private NoteContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(NoteContract.View view) {
      // Null throws NullPointerException now, so build only catches a never-set view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NoteComponent build() {
      // With both missing, this check fires first and names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(NoteContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoteComponent(this);
    }
  }
}
