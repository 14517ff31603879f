package com.telnetec.wyshop.ui.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class CheckEvaluationActivity_ViewBinding implements Unbinder {
  private CheckEvaluationActivity target;

  @UiThread
  public CheckEvaluationActivity_ViewBinding(CheckEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckEvaluationActivity_ViewBinding(CheckEvaluationActivity target, View source) {
    this.target = target;

    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMain = null;
  }
}
