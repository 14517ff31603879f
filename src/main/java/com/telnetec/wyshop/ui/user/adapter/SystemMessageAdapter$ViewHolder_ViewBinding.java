/*
 * Binds the seven views of one message row to a SystemMessageAdapter.ViewHolder and releases them.
 * Six lookups are typed, so a view of the wrong class fails when the holder is made. The dot is
 * fetched as a plain View, with only its presence required. unbind clears the holder reference and
 * all seven fields, and a second call is rejected.
 */
package com.telnetec.wyshop.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class SystemMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemMessageAdapter.ViewHolder target;

  @UiThread
  public SystemMessageAdapter$ViewHolder_ViewBinding(SystemMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvSubTitlePicture = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_picture, "field 'mTvSubTitlePicture'", TextView.class);
    target.mLlPictureRoot = Utils.findRequiredViewAsType(source, R.id.ll_picture_root, "field 'mLlPictureRoot'", LinearLayout.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    // An untyped lookup, because the field is declared as a plain View.
    target.mViewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'mViewDot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mIvPicture = null;
    target.mTvSubTitlePicture = null;
    target.mLlPictureRoot = null;
    target.mTvSubTitle = null;
    target.mViewDot = null;
  }
}
