/*
 * Connects an AlarmAdapter.ViewHolder to the views of one row. The constructor looks up each of
 * the nine child views of the given source by id, checks its type and stores it in the matching
 * holder field. unbind() later sets all of those fields back to null. The constructor has to run
 * on the UI thread before the holder's build method touches any field, and unbind may be called
 * only once per binding.
 */
package com.telnetec.wyshop.ui.activity.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;
import com.telnetec.wyshop.widget.RCProgressBar;

public class AlarmAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private AlarmAdapter.ViewHolder target;

  @UiThread
  public AlarmAdapter$ViewHolder_ViewBinding(AlarmAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field text given here, if
    // the id is missing from source or the view is not of the requested class, so a layout lacking
    // any of these ids fails here rather than at bind time.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RCProgressBar.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceMarket = Utils.findRequiredViewAsType(source, R.id.tv_price_market, "field 'tvPriceMarket'", TextView.class);
    target.btnGrab = Utils.findRequiredViewAsType(source, R.id.btn_grab, "field 'btnGrab'", Button.class);
    target.isFinish = Utils.findRequiredViewAsType(source, R.id.is_finish, "field 'isFinish'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the exception above instead of working on
    // an already released holder.
    this.target = null;

    target.ivPicture = null;
    target.tvName = null;
    target.progressbar = null;
    target.tvSurplus = null;
    target.tvPrice = null;
    target.tvPriceMarket = null;
    target.btnGrab = null;
    target.isFinish = null;
    target.rlDelete = null;
  }
}
