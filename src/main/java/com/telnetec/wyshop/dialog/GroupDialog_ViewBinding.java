/*
 * Connects GroupDialog's fields title, tvTip and rvUsers to their views and sends clicks on
 * iv_picture and btn_confirm to the same onViewClicked. The clicked view is passed along so
 * onViewClicked can switch on its id. unbind clears the fields and both listeners and may run only
 * once.
 */
package com.telnetec.wyshop.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.TimeTextView;
import com.telnetec.wyshop.R;

public class GroupDialog_ViewBinding implements Unbinder {
  private GroupDialog target;

  private View view7f0901ac;

  private View view7f090095;

  @UiThread
  public GroupDialog_ViewBinding(GroupDialog target) {
    // Lookups start from the decor view, so the dialog's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDialog_ViewBinding(final GroupDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TimeTextView.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "method 'onViewClicked'");
    view7f0901ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked tell the two buttons apart by getId.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f090095 = view;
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
    GroupDialog target = this.target;
    // Throws on a second call, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvTip = null;
    target.rvUsers = null;

    // Both listeners are removed so neither button keeps the dialog reachable.
    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
  }
}
