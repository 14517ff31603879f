/*
 * Connects LoginActivity to its layout. The constructor looks up each required view by id, stores
 * four of them in the activity's fields and wires eight click targets to
 * LoginActivity.onViewClicked through debouncing listeners. It keeps its own reference to each
 * clickable view so that unbind() can detach every listener and null the fields. unbind() may run
 * once; a second call throws IllegalStateException.
 */
package com.telnetec.wyshop.ui.auths;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.telnetec.wyshop.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind(); a null value marks the binding as already released.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept here because four of them have no field on LoginActivity, and
   * unbind() still has to reach all eight.
   */
  private View ibtnSeePasswordView;

  private View btnLoginView;

  private View btnForgetPasswordView;

  private View btnFreeRegisterView;

  private View btnWechatView;

  private View btnQqView;

  private View tvProtocolView;

  private View tvSecuretView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // One lookup serves both the field and the click listener; the description string names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.ibtn_see_password, "field 'mIbtnSeePassword' and method 'onViewClicked'");
    target.mIbtnSeePassword = Utils.castView(view, R.id.ibtn_see_password, "field 'mIbtnSeePassword'", ImageButton.class);
    ibtnSeePasswordView = view;
    // Each listener forwards the clicked view to onViewClicked, which switches on its id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", BGButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only click targets, so they are looked up but not cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "method 'onViewClicked'");
    btnForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_free_register, "method 'onViewClicked'");
    btnFreeRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onViewClicked'");
    btnWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "method 'onViewClicked'");
    btnQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_securet, "method 'onViewClicked'");
    tvSecuretView = view;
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
    LoginActivity target = this.target;
    // Copying target into a local lets the already-cleared check and the reset happen before any
    // field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mEtPassword = null;
    target.mIbtnSeePassword = null;
    target.mBtnLogin = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    ibtnSeePasswordView.setOnClickListener(null);
    ibtnSeePasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnForgetPasswordView.setOnClickListener(null);
    btnForgetPasswordView = null;
    btnFreeRegisterView.setOnClickListener(null);
    btnFreeRegisterView = null;
    btnWechatView.setOnClickListener(null);
    btnWechatView = null;
    btnQqView.setOnClickListener(null);
    btnQqView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvSecuretView.setOnClickListener(null);
    tvSecuretView = null;
  }
}
