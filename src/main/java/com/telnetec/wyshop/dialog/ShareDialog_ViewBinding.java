/*
 * Connects the seven option views of ShareDialog to its fields and to onViewClicked, and releases
 * both on unbind. The constructor finds each view by id, type-checks it into the matching dialog
 * field, and keeps it in its own field so unbind can remove the listener later. It also installs a
 * debouncing listener on each view that forwards the click. unbind then clears the dialog fields
 * and the listeners.
 */
package com.telnetec.wyshop.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.telnetec.wyshop.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View view2131297322;

  private View view2131297354;

  private View view2131297267;

  private View view2131297299;

  private View view2131297301;

  private View view2131297210;

  private View view2131296396;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Without an explicit source, the lookups run under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // This description string ends up in the exception message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_sina, "field 'tvSina' and method 'onViewClicked'");
    // castView throws IllegalStateException when the found view is not a TextView, so a change of
    // widget type in the layout fails here rather than later, at a click.
    target.tvSina = Utils.castView(view, R.id.tv_sina, "field 'tvSina'", TextView.class);
    view2131297322 = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not start two
    // shares; every option forwards to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moments, "field 'tvMoments' and method 'onViewClicked'");
    target.tvMoments = Utils.castView(view, R.id.tv_moments, "field 'tvMoments'", TextView.class);
    view2131297267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view2131297299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qzone, "field 'tvQzone' and method 'onViewClicked'");
    target.tvQzone = Utils.castView(view, R.id.tv_qzone, "field 'tvQzone'", TextView.class);
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    // Unlike the other six, btn_cancel must be a BGButton.
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", BGButton.class);
    view2131296396 = view;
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
    // A local copy is kept because this.target is cleared before the dialog fields are reset
    // through it; clearing it first makes a second unbind throw.
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSina = null;
    target.tvWechat = null;
    target.tvMoments = null;
    target.tvQq = null;
    target.tvQzone = null;
    target.tvCopy = null;
    target.btnCancel = null;

    // Listeners are removed through the stored views, since the dialog fields were already set to
    // null above.
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297267.setOnClickListener(null);
    view2131297267 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
  }
}
