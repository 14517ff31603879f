/*
 * Binds RegisterTypeActivity's two clickable rows, ll_bind_phone and ll_bind_email, to its OnClick
 * method through debouncing listeners, and detaches them again in unbind. No view fields are set
 * on the activity, because its handler is the only binding.
 */
package com.telnetec.wyshop.ui.auths;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class RegisterTypeActivity_ViewBinding implements Unbinder {
  private RegisterTypeActivity target;

  private View llBindPhoneView;

  private View llBindEmailView;

  @UiThread
  public RegisterTypeActivity_ViewBinding(RegisterTypeActivity target) {
    // Searches from the decor view, so the activity's content must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterTypeActivity_ViewBinding(final RegisterTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted description if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.ll_bind_phone, "method 'OnClick'");
    llBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_email, "method 'OnClick'");
    llBindEmailView = view;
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
    RegisterTypeActivity target = this.target;
    // unbind may run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listeners drops their captured reference to the activity.
    llBindPhoneView.setOnClickListener(null);
    llBindPhoneView = null;
    llBindEmailView.setOnClickListener(null);
    llBindEmailView = null;
  }
}
