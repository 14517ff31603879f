/*
 * Binds a SeckTitleAdapter.ViewHolder's timing, status and divider fields to the views with those
 * ids in its row, and unbind nulls them again. Each binding can be unbound only once.
 */
package com.telnetec.wyshop.ui.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class SeckTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeckTitleAdapter.ViewHolder target;

  @UiThread
  public SeckTitleAdapter$ViewHolder_ViewBinding(SeckTitleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.timing = Utils.findRequiredViewAsType(source, R.id.timing, "field 'timing'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw.
    this.target = null;

    target.timing = null;
    target.status = null;
    target.divider = null;
  }
}
