/*
 * Connects the four view fields of EvaluationDetailActivity and the click handler of its two
 * buttons to the layout, and undoes this in unbind. By default views are looked up in the window
 * decor view, so construction must follow setting the content view. Both listeners route to
 * onViewClicked, which tells the buttons apart by id, and unbind throws if called a second time.
 */
package com.telnetec.wyshop.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.telnetec.wyshop.R;

public class EvaluationDetailActivity_ViewBinding implements Unbinder {
  private EvaluationDetailActivity target;

  private View btnRightView;
  private View btnBackHomeView;

  @UiThread
  public EvaluationDetailActivity_ViewBinding(EvaluationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationDetailActivity_ViewBinding(final EvaluationDetailActivity target, View source) {
    this.target = target;

    View view;
    // The status bar is bound as a plain View, so only its presence is checked, not its type.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // Found once and used for both the field and the click listener, which leaves one reference to
    // detach later.
    view = Utils.findRequiredView(source, R.id.btn_evaluation_or_check, "field 'mBtnRight' and method 'onViewClicked'");
    target.mBtnRight = Utils.castView(view, R.id.btn_evaluation_or_check, "field 'mBtnRight'", BGButton.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'onViewClicked'");
    btnBackHomeView = view;
    // The home button gets only a listener; its view is kept so unbind can clear that listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mTvStatus = null;
    target.mTvTip = null;
    target.mBtnRight = null;

    // Listeners are detached before the references are dropped, so neither button keeps calling a
    // target whose fields are now null.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnBackHomeView.setOnClickListener(null);
    btnBackHomeView = null;
  }
}
