/*
 * Finds the single picture view in a read-only evaluation picture row and stores it on the holder,
 * then clears it again on unbind.
 */
package com.telnetec.wyshop.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class CheckEvaluationPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckEvaluationPictureAdapter.ViewHolder target;

  @UiThread
  public CheckEvaluationPictureAdapter$ViewHolder_ViewBinding(CheckEvaluationPictureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with the quoted field name if the row lacks iv_picture or that view is not an
    // ImageView.
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckEvaluationPictureAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
  }
}
