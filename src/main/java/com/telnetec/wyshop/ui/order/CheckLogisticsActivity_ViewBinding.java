/*
 * Binds the seven annotated view fields of CheckLogisticsActivity to views in its layout and
 * clears them again. The one-argument constructor looks views up in the activity's window decor
 * view, so it must run after the content view is set. unbind nulls every field and may be called
 * only once.
 */
package com.telnetec.wyshop.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class CheckLogisticsActivity_ViewBinding implements Unbinder {
  private CheckLogisticsActivity target;

  @UiThread
  public CheckLogisticsActivity_ViewBinding(CheckLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckLogisticsActivity_ViewBinding(CheckLogisticsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once with an exception naming the field if the id is absent
    // or the view has another type, rather than leaving the field null.
    target.mRvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'mRvLogistics'", RecyclerView.class);
    target.mSvRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'mSvRoot'", NestedScrollView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.tvExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tvExpressNumber'", TextView.class);
    target.mLlReceivedRoot = Utils.findRequiredViewAsType(source, R.id.ll_received_root, "field 'mLlReceivedRoot'", LinearLayout.class);
    target.mLlNoLogisticsInformation = Utils.findRequiredViewAsType(source, R.id.ll_no_logistics_information, "field 'mLlNoLogisticsInformation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckLogisticsActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing the fields marks this binding as used up.
    this.target = null;

    target.mRvLogistics = null;
    target.mSvRoot = null;
    target.mIvStatus = null;
    target.tvExpressName = null;
    target.tvExpressNumber = null;
    target.mLlReceivedRoot = null;
    target.mLlNoLogisticsInformation = null;
  }
}
