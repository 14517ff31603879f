/*
 * Finds the company name text, the picture grid and the goods count text of one shipment row and
 * stores them on its holder. Unbind clears them and can run only once.
 */
package com.telnetec.wyshop.ui.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class CheckLogisticsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckLogisticsListAdapter.ViewHolder target;

  @UiThread
  public CheckLogisticsListAdapter$ViewHolder_ViewBinding(CheckLogisticsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // The grid is a RecyclerView whose layout manager and adapter the list adapter sets on each
    // bind.
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckLogisticsListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.rvPicture = null;
    target.tvTime = null;
  }
}
