/*
 * Builds the presenter graph for a SearchResultActivity. Builder stores a
 * SearchResultContract.View and an AppComponent, and build creates the component only when both
 * are present. On inject, SearchResultActivity_MembersInjector receives getSearchResultPresenter
 * as a provider; each invocation constructs a SearchResultModel from AppComponent's
 * repositoryManager, gson and application, and a SearchResultPresenter around that model and the
 * stored view.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.SearchResultContract;
import com.welraria.zbnote.mvp.model.SearchResultModel;
import com.welraria.zbnote.mvp.model.SearchResultModel_Factory;
import com.welraria.zbnote.mvp.presenter.SearchResultPresenter;
import com.welraria.zbnote.mvp.ui.activity.SearchResultActivity;
import com.welraria.zbnote.mvp.ui.activity.SearchResultActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Builds a SearchResultComponent from the view and AppComponent. inject makes the model through
 * SearchResultModel_Factory, the presenter through its constructor, and sets it on the activity through SearchResultActivity_MembersInjector.
 */
public final class DaggerSearchResultComponent implements SearchResultComponent {
  private final SearchResultContract.View view;

  private final AppComponent appComponent;

  private DaggerSearchResultComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  /**
   * Hands out a new, empty Builder; the Builder class itself is private, so callers see only the
   * interface.
   */
  public static SearchResultComponent.Builder builder() {
    return new Builder();
  }

  private SearchResultPresenter getSearchResultPresenter() {
    // A separate model accompanies each presenter; the AppComponent methods are passed by
    // reference and called only when the factory uses them.
    SearchResultModel model = SearchResultModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new SearchResultPresenter(model, view);
  }

  @Override
  public void inject(SearchResultActivity target) {
    // Presenter construction is deferred until the injector queries the provider made from this
    // method reference.
    SearchResultActivity_MembersInjector.create(this::getSearchResultPresenter).injectMembers(target);
  }

  private static final class Builder implements SearchResultComponent.Builder {
    private SearchResultContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SearchResultContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SearchResultComponent build() {
      // Order matters only for the message: a missing AppComponent is reported even if the view is
      // also missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SearchResultContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchResultComponent(this);
    }
  }
}
