/*
 * Binds the five views of a GroupOrderListAdapter.ViewHolder row, including the avatar
 * CircleImageView and the countdown TimeTextView. Each is looked up in source by id, its class is
 * checked, and it is stored in the holder. unbind() nulls the same fields and may be called only
 * once, since the first call clears target.
 */
package com.telnetec.wyshop.ui.activity.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.CircleImageView;
import com.library.widget.TimeTextView;
import com.telnetec.wyshop.R;

public class GroupOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which makes a later unbind throw.
   */
  private GroupOrderListAdapter.ViewHolder target;

  @UiThread
  public GroupOrderListAdapter$ViewHolder_ViewBinding(GroupOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is missing or the view is not
    // of the requested class.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvLessNum = Utils.findRequiredViewAsType(source, R.id.tv_less_num, "field 'tvLessNum'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TimeTextView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupOrderListAdapter.ViewHolder target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvGoodsName = null;
    target.tvLessNum = null;
    target.tvEndTime = null;
    target.btnJoin = null;
  }
}
