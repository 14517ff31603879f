/*
 * Looks up the picture, delete icon and add tile inside one picture row and stores them on its
 * holder. Unbind nulls them again and can run only once.
 */
package com.telnetec.wyshop.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class AddEvaluationPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddEvaluationPictureAdapter.ViewHolder target;

  @UiThread
  public AddEvaluationPictureAdapter$ViewHolder_ViewBinding(AddEvaluationPictureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the row lacks the id or the view has another
    // type.
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.mRlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'mRlAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEvaluationPictureAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mIvDel = null;
    target.mRlAdd = null;
  }
}
