/*
 * Fills a GroupViewHolder with the six views of a store header row, each looked up by id and cast
 * to the field's type, and nulls them all on unbind. It is reached through ButterKnife.bind in the
 * holder's constructor, and a missing view fails at once with an error naming the field.
 */
package com.telnetec.wyshop.ui.cart.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class ShopCartAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ShopCartAdapter.GroupViewHolder target;

  @UiThread
  public ShopCartAdapter$GroupViewHolder_ViewBinding(ShopCartAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvCleanGoods = Utils.findRequiredViewAsType(source, R.id.tv_clean_goods, "field 'tvCleanGoods'", TextView.class);
    target.btnGetCoupon = Utils.findRequiredViewAsType(source, R.id.btn_get_coupon, "field 'btnGetCoupon'", Button.class);
    target.moveToCollect = Utils.findRequiredViewAsType(source, R.id.move_to_collect, "field 'moveToCollect'", Button.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartAdapter.GroupViewHolder target = this.target;
    // Throws on a second unbind, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the fields lets the header views be collected even while the holder itself is
    // still referenced.
    target.ivSelect = null;
    target.tvShopName = null;
    target.tvCleanGoods = null;
    target.btnGetCoupon = null;
    target.moveToCollect = null;
    target.llMain = null;
  }
}
