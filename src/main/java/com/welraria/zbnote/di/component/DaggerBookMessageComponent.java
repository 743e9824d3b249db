/*
 * Gives the book message activity a presenter. A caller sets the view and the app component on the
 * builder, build checks that both are present, and each inject builds a model and presenter from
 * them and sets the presenter on the activity via the base activity injector.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.BookMessageContract;
import com.welraria.zbnote.mvp.model.BookMessageModel;
import com.welraria.zbnote.mvp.model.BookMessageModel_Factory;
import com.welraria.zbnote.mvp.presenter.BookMessagePresenter;
import com.welraria.zbnote.mvp.ui.activity.BookMessageActivity;
import dagger.internal.Preconditions;

/**
 * Builds a BookMessageComponent from the view and AppComponent. inject makes the model through
 * BookMessageModel_Factory, the presenter through its constructor, and sets it on the activity through BaseActivity_MembersInjector.
 */
public final class DaggerBookMessageComponent implements BookMessageComponent {
  /**
   * Final and set once, so each presenter made here is given the view passed to the builder.
   */
  private final BookMessageContract.View view;

  private final AppComponent appComponent;

  private DaggerBookMessageComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static BookMessageComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The model factory gets the repository manager, Gson and application as method references on
   * the app component, and a new presenter wraps that model and the view.
   */
  private BookMessagePresenter getBookMessagePresenter() {
    BookMessageModel model = BookMessageModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new BookMessagePresenter(model, view);
  }

  @Override
  public void inject(BookMessageActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, getBookMessagePresenter());
  }

  private static final class Builder implements BookMessageComponent.Builder {
    private BookMessageContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(BookMessageContract.View view) {
      // Null is refused immediately; chaining works because this is returned.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BookMessageComponent build() {
      // If neither value was set, the app component check fires first and its canonical name
      // appears in the message.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BookMessageContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBookMessageComponent(this);
    }
  }
}
