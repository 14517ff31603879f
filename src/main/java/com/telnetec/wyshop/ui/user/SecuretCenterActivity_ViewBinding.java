/*
 * Connects the security screen's two text views to the activity's fields and routes clicks on five
 * row layouts to its OnClick(View) handler, which switches on the clicked view's id. The row views
 * are held here only so that unbind can clear their listeners. unbind clears the activity's fields
 * and may be called only once.
 */
package com.telnetec.wyshop.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class SecuretCenterActivity_ViewBinding implements Unbinder {
  private SecuretCenterActivity target;

  private View llPhoneView;

  private View llEmailView;

  private View llPasswordView;

  private View llPaymentPasswordView;

  private View llBindAcountView;

  @UiThread
  public SecuretCenterActivity_ViewBinding(SecuretCenterActivity target) {
    // Searches from the window's decor view, so the layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecuretCenterActivity_ViewBinding(final SecuretCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout and names the field or
    // method from the description string. A layout change therefore surfaces at bind time rather
    // than as a null later on.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'OnClick'");
    llPhoneView = view;
    // Each row gets its own listener, but all of them call the same handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email, "method 'OnClick'");
    llEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "method 'OnClick'");
    llPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment_password, "method 'OnClick'");
    llPaymentPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_acount, "method 'OnClick'");
    llBindAcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecuretCenterActivity target = this.target;
    // Clearing target first makes any repeated unbind fail here instead of touching listener
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvEmail = null;

    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llEmailView.setOnClickListener(null);
    llEmailView = null;
    llPasswordView.setOnClickListener(null);
    llPasswordView = null;
    llPaymentPasswordView.setOnClickListener(null);
    llPaymentPasswordView = null;
    llBindAcountView.setOnClickListener(null);
    llBindAcountView = null;
  }
}
