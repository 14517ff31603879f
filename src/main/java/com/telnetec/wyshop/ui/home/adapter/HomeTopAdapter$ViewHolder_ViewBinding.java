/*
 * Connects a HomeTopAdapter.ViewHolder to the views inside its item layout, and later releases
 * them. The constructor looks up each required view under the given source view by resource id. It
 * casts each view to the expected widget type and stores it in the matching holder field. unbind
 * clears those same fields and the stored target. Construction comes first, and unbind may run
 * only once per instance, because a second call finds the target already null and throws.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BannerView;
import com.telnetec.wyshop.R;

public class HomeTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeTopAdapter.ViewHolder target;

  @UiThread
  public HomeTopAdapter$ViewHolder_ViewBinding(HomeTopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the quoted
    // field name appears in the error.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    target.mLlBvPotion = Utils.findRequiredViewAsType(source, R.id.ll_bv_potion, "field 'mLlBvPotion'", LinearLayout.class);
    target.mVfHeadline = Utils.findRequiredViewAsType(source, R.id.vf_headline, "field 'mVfHeadline'", ViewFlipper.class);
    target.mIvCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'mIvCoupon'", ImageView.class);
    target.llJp = Utils.findRequiredViewAsType(source, R.id.ll_jp, "field 'llJp'", LinearLayout.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.llManager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'llManager'", LinearLayout.class);
    target.llTj = Utils.findRequiredViewAsType(source, R.id.ll_tj, "field 'llTj'", LinearLayout.class);
    target.llBx = Utils.findRequiredViewAsType(source, R.id.ll_bx, "field 'llBx'", LinearLayout.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopAdapter.ViewHolder target = this.target;
    // Clearing the target makes a repeated unbind fail here instead of running twice. The local
    // copy keeps the holder reachable for the nulling below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from pinning the item's view tree after unbind.
    target.mBannerView = null;
    target.mLlBvPotion = null;
    target.mVfHeadline = null;
    target.mIvCoupon = null;
    target.llJp = null;
    target.llShop = null;
    target.llManager = null;
    target.llTj = null;
    target.llBx = null;
    target.llNews = null;
  }
}
