/*
 * Connects a SeckAdapter.ViewHolder to the views of its row layout with Butter Knife: the
 * constructor finds each required view by id and stores it in the matching holder field, and
 * unbind nulls those fields again so the holder stops referencing the views. One binding object
 * serves one holder, and unbind can succeed only once.
 */
package com.telnetec.wyshop.ui.activity.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;
import com.telnetec.wyshop.widget.RCProgressBar;

public class SeckAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null once unbind has run, which is how a second unbind call is
   * detected.
   */
  private SeckAdapter.ViewHolder target;

  @UiThread
  public SeckAdapter$ViewHolder_ViewBinding(SeckAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the given class,
    // naming the field in its message.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.isFinish = Utils.findRequiredViewAsType(source, R.id.is_finish, "field 'isFinish'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RCProgressBar.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceMarket = Utils.findRequiredViewAsType(source, R.id.tv_price_market, "field 'tvPriceMarket'", TextView.class);
    target.btnGrab = Utils.findRequiredViewAsType(source, R.id.btn_grab, "field 'btnGrab'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeat call fails at the check above instead of
    // touching the holder.
    this.target = null;

    target.ivPicture = null;
    target.isFinish = null;
    target.tvName = null;
    target.progressbar = null;
    target.tvSurplus = null;
    target.tvPrice = null;
    target.tvPriceMarket = null;
    target.btnGrab = null;
  }
}
