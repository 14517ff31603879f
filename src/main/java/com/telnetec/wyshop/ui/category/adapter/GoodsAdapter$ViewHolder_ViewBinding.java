/*
 * Connects a GoodsAdapter.ViewHolder to the image, name, price, old price, tag container and
 * sales-count views of one goods row. The constructor finds each by id in source and stores it;
 * unbind nulls the same six fields and may run once.
 */
package com.telnetec.wyshop.ui.category.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.telnetec.wyshop.R;

public class GoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind reads it first so a repeated call throws
   * instead of silently doing nothing.
   */
  private GoodsAdapter.ViewHolder target;

  @UiThread
  public GoodsAdapter$ViewHolder_ViewBinding(GoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    // Lookups run in order, and the first missing or mistyped view stops binding with an
    // exception.
    target.tagList = Utils.findRequiredViewAsType(source, R.id.tag_list, "field 'tagList'", FlexboxLayout.class);
    target.buyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'buyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mTvGoodsName = null;
    target.mTvPrice = null;
    target.tvPriceOld = null;
    target.tagList = null;
    target.buyNum = null;
  }
}
