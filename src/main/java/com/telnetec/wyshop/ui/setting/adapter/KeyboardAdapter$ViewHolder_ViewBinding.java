/*
 * Fills the keypad row holder's four view fields by id from the row view and nulls them again on
 * unbind, throwing if a required id is missing or has the wrong widget type.
 */
package com.telnetec.wyshop.ui.setting.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class KeyboardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KeyboardAdapter.ViewHolder target;

  @UiThread
  public KeyboardAdapter$ViewHolder_ViewBinding(KeyboardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mFlMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'mFlMain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the holder's fields are, and a repeated
    // unbind throws on the null check.
    KeyboardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumber = null;
    target.mIvDel = null;
    target.mIvClose = null;
    target.mFlMain = null;
  }
}
