/*
 * Connects RegisNextActivity's fields to activity_regis_next by id and routes taps on back and the
 * submit button to onViewClicked. unbind clears the fields and detaches the listeners.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

public class RegisNextActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as already unbound.
   */
  private RegisNextActivity target;

  /**
   * Saved views for the two clickable ids; unbind needs them to detach listeners because by then
   * the matching target fields are already nulled.
   */
  private View rlBackView;

  private View btnLoginView;

  @UiThread
  public RegisNextActivity_ViewBinding(RegisNextActivity target) {
    // Searches the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisNextActivity_ViewBinding(final RegisNextActivity target, View source) {
    this.target = target;

    View view;
    // For a clickable id the view is found once, cast into the field, saved for unbind, then given
    // a listener; the local view is reused for the next such id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onViewClicked can switch on its id; both listeners share that
        // one handler, and the debouncing listener ignores a tap that arrives while it is still
        // disabled after the previous one.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdTwo = Utils.findRequiredViewAsType(source, R.id.et_pwd_two, "field 'etPwdTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first makes a second unbind throw at the check above.
    this.target = null;

    target.rlBack = null;
    target.title = null;
    target.etPwd = null;
    target.etPwdTwo = null;
    target.btnLogin = null;

    // Each listener captures target, so leaving it set would keep the activity reachable from the
    // view after unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
