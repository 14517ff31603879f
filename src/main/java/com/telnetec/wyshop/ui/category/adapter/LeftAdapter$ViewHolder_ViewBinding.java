/*
 * Connects a LeftAdapter.ViewHolder to the marker image, name text and background layout of one
 * category row, and unbind nulls those three fields again.
 */
package com.telnetec.wyshop.ui.category.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class LeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call fails with IllegalStateException.
   */
  private LeftAdapter.ViewHolder target;

  @UiThread
  public LeftAdapter$ViewHolder_ViewBinding(LeftAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.name = null;
    target.bg = null;
  }
}
