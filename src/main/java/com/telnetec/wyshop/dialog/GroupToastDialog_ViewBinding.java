/*
 * Attaches a click handler on btn_confirm that calls GroupToastDialog.onViewClicked and removes it
 * in unbind; no fields are assigned.
 */
package com.telnetec.wyshop.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class GroupToastDialog_ViewBinding implements Unbinder {
  private GroupToastDialog target;

  private View view7f090095;

  @UiThread
  public GroupToastDialog_ViewBinding(GroupToastDialog target) {
    // The dialog's decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupToastDialog_ViewBinding(final GroupToastDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupToastDialog target = this.target;
    // unbind may run once; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops its captured reference to the dialog.
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
  }
}
