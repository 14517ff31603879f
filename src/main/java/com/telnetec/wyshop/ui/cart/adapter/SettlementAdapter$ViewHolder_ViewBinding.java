/*
 * Binds the five views of a SettlementAdapter row holder by id: image, name, sub-name, price and
 * count. Each lookup throws, naming the field, if its id is missing from the row view. `unbind`
 * nulls all five fields and throws IllegalStateException if called twice.
 */
package com.telnetec.wyshop.ui.cart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class SettlementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettlementAdapter.ViewHolder target;

  @UiThread
  public SettlementAdapter$ViewHolder_ViewBinding(SettlementAdapter.ViewHolder target,
      View source) {
    // Held so `unbind` can clear the holder's fields; nulling it marks the binding as released.
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.tvGoodsNameSub = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_sub, "field 'tvGoodsNameSub'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // The count view is bound as a plain TextView, matching how `build` sets its text.
    target.qvCount = Utils.findRequiredViewAsType(source, R.id.qv_count, "field 'qvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mTvGoodsName = null;
    target.tvGoodsNameSub = null;
    target.mTvPrice = null;
    target.qvCount = null;
  }
}
