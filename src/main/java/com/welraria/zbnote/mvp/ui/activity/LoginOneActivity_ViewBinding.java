/*
 * Connects LoginOneActivity's view fields to the inflated layout by id and routes clicks on the
 * login button, both document links and the WX icon to onViewClicked. unbind undoes both. The
 * one-argument constructor searches the activity window's decor view. Every lookup is required, so
 * a missing id or a view of the wrong type fails inside the constructor, with the quoted field
 * name in the error. The four clickable views are also kept in private fields so unbind can detach
 * their listeners.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

public class LoginOneActivity_ViewBinding implements Unbinder {
  private LoginOneActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View btnLoginView;

  private View tvServiceView;

  private View tvProvicyView;

  private View loginWxView;

  @UiThread
  public LoginOneActivity_ViewBinding(LoginOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginOneActivity_ViewBinding(final LoginOneActivity target, View source) {
    this.target = target;

    View view;
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.viewMobile = Utils.findRequiredView(source, R.id.view_mobile, "field 'viewMobile'");
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener filters repeated clicks in quick succession and then forwards the
    // view to onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox, tvLogin, viewMobile and llBottom are bound without listeners; the activity
    // reads the checkbox state directly.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_provicy, "field 'tvProvicy' and method 'onViewClicked'");
    target.tvProvicy = Utils.castView(view, R.id.tv_provicy, "field 'tvProvicy'", TextView.class);
    tvProvicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_wx, "field 'loginWx' and method 'onViewClicked'");
    target.loginWx = Utils.castView(view, R.id.login_wx, "field 'loginWx'", ImageView.class);
    loginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is cleared first, so a second unbind throws IllegalStateException instead of
   * touching views that are already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;
    target.etMobile = null;
    target.viewMobile = null;
    target.btnLogin = null;
    target.checkbox = null;
    target.tvService = null;
    target.tvProvicy = null;
    target.llBottom = null;
    target.loginWx = null;

    // Removing the listeners stops these views from calling back into the released activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvProvicyView.setOnClickListener(null);
    tvProvicyView = null;
    loginWxView.setOnClickListener(null);
    loginWxView = null;
  }
}
