/*
 * Connects an EvaluateAdapter.ViewHolder to the views of one review row and later releases them.
 * The constructor looks up each child of source by id and stores it in the matching holder field;
 * unbind clears those same fields, and it can run only once per binding.
 */
package com.telnetec.wyshop.ui.category.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.CircleImageView;
import com.telnetec.wyshop.R;
import com.willy.ratingbar.ScaleRatingBar;

public class EvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private EvaluateAdapter.ViewHolder target;

  @UiThread
  public EvaluateAdapter$ViewHolder_ViewBinding(EvaluateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source or the view is not of the named
    // class; the quoted text names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", ScaleRatingBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.replyView = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'replyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.ratingbar = null;
    target.tvContent = null;
    target.tvDate = null;
    target.rvPicture = null;
    target.replyView = null;
  }
}
