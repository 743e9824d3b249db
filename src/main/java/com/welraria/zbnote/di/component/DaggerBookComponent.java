/*
 * Supplies the book fragment with its presenter and image loader. The builder takes the view and
 * the app component, build verifies both, and inject passes the fragment's members injector one
 * provider for a new presenter and one that reads the image loader from the app component.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.BookContract;
import com.welraria.zbnote.mvp.model.BookModel;
import com.welraria.zbnote.mvp.model.BookModel_Factory;
import com.welraria.zbnote.mvp.presenter.BookPresenter;
import com.welraria.zbnote.mvp.ui.fragment.BookFragment;
import com.welraria.zbnote.mvp.ui.fragment.BookFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a BookComponent from the view and AppComponent. inject makes the model through
 * BookModel_Factory, the presenter through its constructor, and sets it on the fragment through BookFragment_MembersInjector.
 */
public final class DaggerBookComponent implements BookComponent {
  private final BookContract.View view;

  private final AppComponent appComponent;

  private DaggerBookComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static BookComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each invocation constructs a fresh model and presenter tied to the stored view, with no
   * caching between calls.
   */
  private BookPresenter getBookPresenter() {
    BookModel model = BookModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new BookPresenter(model, view);
  }

  @Override
  public void inject(BookFragment target) {
    // Both arguments are method references, so neither the presenter nor the image loader is
    // fetched until the injector asks for it; a new injector is made on each call.
    BookFragment_MembersInjector.create(this::getBookPresenter, appComponent::imageLoader).injectMembers(target);
  }

  private static final class Builder implements BookComponent.Builder {
    private BookContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(BookContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null app component throws here; otherwise it replaces any value set earlier.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BookComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BookContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBookComponent(this);
    }
  }
}
