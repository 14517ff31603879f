/*
 * Binds the bill screen's views to fields of BalanceBillActivity and sends clicks from five views
 * to the activity's single onViewClicked handler. The constructor finds each view under the given
 * root through ButterKnife's Utils, which throw if an id is missing or has the wrong type. It also
 * keeps its own references to every view that got a listener. unbind nulls the activity's fields
 * and detaches those listeners, and it may run only once per binding, since a second call throws.
 */
package com.telnetec.wyshop.ui.balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.TipLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnetec.wyshop.R;

public class BalanceBillActivity_ViewBinding implements Unbinder {
  private BalanceBillActivity target;

  /**
   * Views that received a click listener are held here only so unbind can detach it; the
   * activity's own fields are cleared separately.
   */
  private View rbAllView;

  private View viewBgView;

  private View llTitleView;

  private View rbIncomeView;

  private View rbExpenditureView;

  @UiThread
  public BalanceBillActivity_ViewBinding(BalanceBillActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceBillActivity_ViewBinding(final BalanceBillActivity target, View source) {
    this.target = target;

    target.mIvAllArrow = Utils.findRequiredViewAsType(source, R.id.iv_all_arrow, "field 'mIvAllArrow'", ImageView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Reused for each view that needs both a field assignment and a click listener, so each such
    // id is looked up once.
    View view;
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'mRbAll' and method 'onViewClicked'");
    // castView checks the view already found is a RadioButton, avoiding a second lookup of the
    // same id.
    target.mRbAll = Utils.castView(view, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
    rbAllView = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the
    // current click has been handled on the main thread, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'mViewBg' and method 'onViewClicked'");
    // view_bg needs no cast, so the plain View is assigned to the field as found.
    target.mViewBg = view;
    viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", RadioGroup.class);
    // ll_title, rb_income and rb_expenditure have no field in the activity; they are bound only so
    // their clicks reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_title, "method 'onViewClicked'");
    llTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_income, "method 'onViewClicked'");
    rbIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_expenditure, "method 'onViewClicked'");
    rbExpenditureView = view;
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
    BalanceBillActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of touching
    // cleared references.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.mIvAllArrow = null;
    target.mTipLayout = null;
    target.mRvMain = null;
    target.mRefreshLayout = null;
    target.mRbAll = null;
    target.mViewBg = null;
    target.mTvTitle = null;
    target.mRgType = null;

    // Each listener captures the activity through the final target parameter, so detaching it
    // stops these views from keeping the activity reachable.
    rbAllView.setOnClickListener(null);
    rbAllView = null;
    viewBgView.setOnClickListener(null);
    viewBgView = null;
    llTitleView.setOnClickListener(null);
    llTitleView = null;
    rbIncomeView.setOnClickListener(null);
    rbIncomeView = null;
    rbExpenditureView.setOnClickListener(null);
    rbExpenditureView = null;
  }
}
