/*
 * Supplies a UserMessageActivity with a presenter. Builder gathers the view and AppComponent,
 * build checks that both exist, and inject builds a UserMessageModel and a UserMessagePresenter
 * and gives the presenter to BaseActivity_MembersInjector. No presenter is stored, so every inject
 * builds another.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welraria.zbnote.mvp.contract.UserMessageContract;
import com.welraria.zbnote.mvp.model.UserMessageModel;
import com.welraria.zbnote.mvp.model.UserMessageModel_Factory;
import com.welraria.zbnote.mvp.presenter.UserMessagePresenter;
import com.welraria.zbnote.mvp.ui.activity.UserMessageActivity;
import dagger.internal.Preconditions;

/**
 * Builds a UserMessageComponent from the view and AppComponent. inject makes the model through
 * UserMessageModel_Factory, the presenter through its constructor, and sets it on the activity through BaseActivity_MembersInjector.
 */
public final class DaggerUserMessageComponent implements UserMessageComponent {
  /**
   * Each presenter built by this component receives this same view instance.
   */
  private final UserMessageContract.View view;

  private final AppComponent appComponent;

  private DaggerUserMessageComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static UserMessageComponent.Builder builder() {
    return new Builder();
  }

  private UserMessagePresenter getUserMessagePresenter() {
    // AppComponent's getters are passed by reference and called only when the factory uses them.
    UserMessageModel model = UserMessageModel_Factory.provideInstance(
        appComponent::repositoryManager, appComponent::gson, appComponent::application);
    return new UserMessagePresenter(model, view);
  }

  @Override
  public void inject(UserMessageActivity target) {
    // The presenter is constructed here before the injector runs, once per inject call.
    BaseActivity_MembersInjector.injectMPresenter(target, getUserMessagePresenter());
  }

  private static final class Builder implements UserMessageComponent.Builder {
    private UserMessageContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(UserMessageContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException for null, so this setter never stores a null
      // AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserMessageComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Reached only once AppComponent is known to be set, since that check comes first.
      if (view == null) {
        throw new IllegalStateException(UserMessageContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserMessageComponent(this);
    }
  }
}
