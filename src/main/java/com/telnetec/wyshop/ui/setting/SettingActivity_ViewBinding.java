/*
 * Connects the settings screen's layout to its activity. It looks up seven clickable views by id
 * and gives each a debouncing click listener that forwards the tapped view to the activity's
 * single onViewClicked method. Each view is kept in a field so that unbind can detach its listener
 * later. The binding must be built on the UI thread after the layout is set, and unbind may run
 * only once.
 */
package com.telnetec.wyshop.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Held only so unbind can reach the view again; the activity itself gets no field for it.
   */
  private View llPaymentSecurityView;

  private View llHelpCenterView;

  private View llFeedbackView;

  private View llAboutUsView;

  private View btnLogoutView;

  private View llChangeAccountView;

  private View llClearCacheView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the quoted text names the bound method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_payment_security, "method 'onViewClicked'");
    llPaymentSecurityView = view;
    // Every listener forwards to the same method, so the activity must tell the seven views apart,
    // for example by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center, "method 'onViewClicked'");
    llHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_account, "method 'onViewClicked'");
    llChangeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous class's hold on the activity, so the view no
    // longer keeps the screen reachable.
    llPaymentSecurityView.setOnClickListener(null);
    llPaymentSecurityView = null;
    llHelpCenterView.setOnClickListener(null);
    llHelpCenterView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    llChangeAccountView.setOnClickListener(null);
    llChangeAccountView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
  }
}
