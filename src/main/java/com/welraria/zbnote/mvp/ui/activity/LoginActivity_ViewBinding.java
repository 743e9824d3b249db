/*
 * Connects LoginActivity's annotated fields and its single click handler to the views of the
 * inflated layout, and later undoes that. The constructor looks up each id under source, casts it
 * to the field's type and stores it on the target. The nine clickable views also get a listener
 * that forwards to onViewClicked and are kept in private fields so that unbind can detach them.
 * unbind clears the target's fields and those listeners exactly once, and a second call throws.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * These references are kept only so that unbind can remove the click listeners; the target's own
   * fields are cleared separately.
   */
  private View btnLoginView;
  private View loginCodeView;
  private View forgotPwdView;
  private View loginWxView;
  private View tvCodeView;
  private View ivOpenView;
  private View tvServiceView;
  private View tvProvicyView;
  private View rlOpenView;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's
   * hierarchy can be found.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type throws at once, and the message
   * names the field and method taken from the description string. Lookups run in order, so a
   * failure leaves later fields unset.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // Hands over the clicked view so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code, "field 'loginCode' and method 'onViewClicked'");
    target.loginCode = Utils.castView(view, R.id.login_code, "field 'loginCode'", TextView.class);
    loginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_pwd, "field 'forgotPwd' and method 'onViewClicked'");
    target.forgotPwd = Utils.castView(view, R.id.forgot_pwd, "field 'forgotPwd'", TextView.class);
    forgotPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "field 'loginWx' and method 'onViewClicked'");
    target.loginWx = Utils.castView(view, R.id.login_wx, "field 'loginWx'", ImageView.class);
    loginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler get a typed lookup only and no listener.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // Plain View fields need no cast.
    target.viewMobile = Utils.findRequiredView(source, R.id.view_mobile, "field 'viewMobile'");
    target.viewCode = Utils.findRequiredView(source, R.id.view_code, "field 'viewCode'");
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    ivOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Both rl_open and iv_open reach the same mask-toggle case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_open, "field 'rlOpen' and method 'onViewClicked'");
    target.rlOpen = Utils.castView(view, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    rlOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.loginCode = null;
    target.forgotPwd = null;
    target.loginWx = null;
    target.etPwd = null;
    target.rlCode = null;
    target.rlPwd = null;
    target.tvCode = null;
    target.etMobile = null;
    target.tvLogin = null;
    target.viewMobile = null;
    target.viewCode = null;
    target.ivOpen = null;
    target.checkbox = null;
    target.tvService = null;
    target.tvProvicy = null;
    target.llBottom = null;
    target.rlOpen = null;

    // Clearing the listeners stops the views from holding the DebouncingOnClickListeners, and
    // through them the activity, after unbind.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    loginCodeView.setOnClickListener(null);
    loginCodeView = null;
    forgotPwdView.setOnClickListener(null);
    forgotPwdView = null;
    loginWxView.setOnClickListener(null);
    loginWxView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvProvicyView.setOnClickListener(null);
    tvProvicyView = null;
    rlOpenView.setOnClickListener(null);
    rlOpenView = null;
  }
}
