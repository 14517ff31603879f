/*
 * Looks up the six views of a RecomendGoodsAdapter.ViewHolder by resource id under the item's
 * root. It casts each to its widget type and stores it in the holder. unbind nulls those fields
 * and the target, and throws on a repeated call.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.telnetec.wyshop.R;

public class RecomendGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecomendGoodsAdapter.ViewHolder target;

  @UiThread
  public RecomendGoodsAdapter$ViewHolder_ViewBinding(RecomendGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.buyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'buyNum'", TextView.class);
    // The tag_list view must be a FlexboxLayout, because the holder rebuilds its chips on every
    // bind.
    target.tagList = Utils.findRequiredViewAsType(source, R.id.tag_list, "field 'tagList'", FlexboxLayout.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomendGoodsAdapter.ViewHolder target = this.target;
    // A null target shows that unbind already ran, and the exception stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mTvGoodsName = null;
    target.mTvPrice = null;
    target.buyNum = null;
    target.tagList = null;
    target.tvPriceOld = null;
  }
}
