/*
 * Wires the three views of one account row into a ChangeUserAdapter.ViewHolder and clears them
 * again. The constructor looks each view up by id under the given root view and stores it in the
 * holder's field. unbind drops the holder and nulls those fields, and it may run only once per
 * binding.
 */
package com.telnetec.wyshop.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.CircleImageView;
import com.telnetec.wyshop.R;

public class ChangeUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeUserAdapter.ViewHolder target;

  @UiThread
  public ChangeUserAdapter$ViewHolder_ViewBinding(ChangeUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvTitle = null;
    target.select = null;
  }
}
