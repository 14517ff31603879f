/*
 * Binds the six views of a GroupListAdapter.ViewHolder row. Each one is looked up in source by id,
 * its class is checked, and it is stored in the holder; unbind() sets the same fields back to
 * null. Fields are usable only after the constructor returns and until unbind runs, and unbind may
 * run just once.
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

public class GroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind finds it null and throws.
   */
  private GroupListAdapter.ViewHolder target;

  @UiThread
  public GroupListAdapter$ViewHolder_ViewBinding(GroupListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw IllegalStateException naming
    // the quoted field.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.groupType = Utils.findRequiredViewAsType(source, R.id.group_type, "field 'groupType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.marketPrice = Utils.findRequiredViewAsType(source, R.id.market_price, "field 'marketPrice'", TextView.class);
    target.goGroup = Utils.findRequiredViewAsType(source, R.id.go_group, "field 'goGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the state check above catches any later call.
    this.target = null;

    target.ivPicture = null;
    target.tvGoodsName = null;
    target.groupType = null;
    target.tvPrice = null;
    target.marketPrice = null;
    target.goGroup = null;
  }
}
