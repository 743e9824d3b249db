/*
 * Connects RegisterActivity's view fields to activity_register by id and routes clicks on the back
 * button, the code button, the submit button, both document links and both password eye toggles to
 * onViewClicked, which tells them apart by id. unbind clears the fields and detaches the listeners;
 * a second unbind throws IllegalStateException.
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

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null tells unbind it already ran.
   */
  private RegisterActivity target;

  /**
   * One saved view per clickable id, nine in all; unbind uses these to detach listeners because
   * the matching target fields are nulled before it reaches them.
   */
  private View rlBackView;

  private View tvProvicyView;

  private View tvServiceView;

  private View tvCodeView;

  private View btnLoginView;

  private View ivPwdView;

  private View rlPwdView;

  private View rlPwdtwoView;

  private View ivPwdtwoView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the window's decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // A clickable id is found once, cast into its field, saved for unbind and given a listener;
    // the local view is reused for each such id in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards the tapped view to the same onViewClicked, which tells them
        // apart by id; a new clickable id needs a case there as well as a binding here.
        target.onViewClicked(p0);
      }
    });
    // These four are bound as plain View with no cast, so any view type at these ids passes.
    target.viewMobile = Utils.findRequiredView(source, R.id.view_mobile, "field 'viewMobile'");
    target.viewCode = Utils.findRequiredView(source, R.id.view_code, "field 'viewCode'");
    target.viewPwdOne = Utils.findRequiredView(source, R.id.view_pwd_one, "field 'viewPwdOne'");
    target.viewPwdTwo = Utils.findRequiredView(source, R.id.view_pwd_two, "field 'viewPwdTwo'");
    // Typed as TextView, so the cast accepts an EditText or any other TextView at et_mobile.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwdTwo = Utils.findRequiredViewAsType(source, R.id.et_pwd_two, "field 'etPwdTwo'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The checkbox gets no listener here, so toggling it does not reach onViewClicked.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // The description string only feeds the error message thrown when the id is missing or of the
    // wrong class.
    view = Utils.findRequiredView(source, R.id.tv_provicy, "field 'tvProvicy' and method 'onViewClicked'");
    target.tvProvicy = Utils.castView(view, R.id.tv_provicy, "field 'tvProvicy'", TextView.class);
    tvProvicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The debouncing listener drops a tap that arrives while it is still disabled after an earlier
    // one, and that applies across all bound views, not only this one.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loginCode and tvContent get no listener; they are only looked up.
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Both the eye icon and the layout around it are clickable under separate ids; a tap on the
    // icon is taken by the icon's own listener, so onViewClicked sees iv_pwd there and rl_pwd
    // elsewhere in the layout.
    view = Utils.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd' and method 'onViewClicked'");
    target.ivPwd = Utils.castView(view, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    ivPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "field 'rlPwd' and method 'onViewClicked'");
    target.rlPwd = Utils.castView(view, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    rlPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pairing for the confirm field: rl_pwdtwo around iv_pwdtwo.
    view = Utils.findRequiredView(source, R.id.rl_pwdtwo, "field 'rlPwdtwo' and method 'onViewClicked'");
    target.rlPwdtwo = Utils.castView(view, R.id.rl_pwdtwo, "field 'rlPwdtwo'", RelativeLayout.class);
    rlPwdtwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwdtwo, "field 'ivPwdtwo' and method 'onViewClicked'");
    target.ivPwdtwo = Utils.castView(view, R.id.iv_pwdtwo, "field 'ivPwdtwo'", ImageView.class);
    ivPwdtwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last lookups throw like the others if their ids are absent, so the layout must contain
    // every id bound here.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first makes a second unbind throw at the check above rather than clearing again.
    this.target = null;

    // Fields are cleared in binding order; later access from the activity gets null.
    target.rlBack = null;
    target.viewMobile = null;
    target.viewCode = null;
    target.viewPwdOne = null;
    target.viewPwdTwo = null;
    target.etMobile = null;
    target.etCode = null;
    target.etPwdTwo = null;
    target.etPwd = null;
    target.checkbox = null;
    target.tvProvicy = null;
    target.tvService = null;
    target.tvCode = null;
    target.loginCode = null;
    target.btnLogin = null;
    target.tvContent = null;
    target.ivPwd = null;
    target.rlPwd = null;
    target.rlPwdtwo = null;
    target.ivPwdtwo = null;
    target.llBottom = null;
    target.toolBar = null;
    target.tvRight = null;
    target.title = null;

    // Each anonymous listener captures target, so a listener left on its view would keep the
    // activity reachable after unbind; each saved view is then dropped too.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvProvicyView.setOnClickListener(null);
    tvProvicyView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivPwdView.setOnClickListener(null);
    ivPwdView = null;
    rlPwdView.setOnClickListener(null);
    rlPwdView = null;
    rlPwdtwoView.setOnClickListener(null);
    rlPwdtwoView = null;
    ivPwdtwoView.setOnClickListener(null);
    ivPwdtwoView = null;
  }
}
