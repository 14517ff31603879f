/*
 * Connects SeckListActivity's six annotated view fields to the views in its layout and releases
 * them again. The constructor looks up each view by id under a root view and assigns it; unbind
 * sets the same fields to null and can run only once.
 */
package com.telnetec.wyshop.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.TimeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnetec.wyshop.R;

/**
 * 秒杀
 */
public class SeckListActivity_ViewBinding implements Unbinder {
  private SeckListActivity target;

  @UiThread
  public SeckListActivity_ViewBinding(SeckListActivity target) {
    // With no root given, the activity window's decor view is searched, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckListActivity_ViewBinding(SeckListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type; the string
    // names the field in that error.
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.toastText = Utils.findRequiredViewAsType(source, R.id.toast_text, "field 'toastText'", TextView.class);
    target.toastTimeLabel = Utils.findRequiredViewAsType(source, R.id.toast_time_label, "field 'toastTimeLabel'", TextView.class);
    target.toastTime = Utils.findRequiredViewAsType(source, R.id.toast_time, "field 'toastTime'", TimeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.rvTitle = null;
    target.rvMain = null;
    target.mRefreshLayout = null;
    target.toastText = null;
    target.toastTimeLabel = null;
    target.toastTime = null;
  }
}
