/*
 * Connects SearchActivity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each view by id and stores it in the activity. For the cancel, clear-text
 * and clear-history views it also keeps its own reference and attaches a debounced listener that
 * forwards to onViewClicked. unbind undoes all of this and is allowed only once per binding.
 */
package com.telnetec.wyshop.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.telnetec.wyshop.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private SearchActivity target;

  /**
   * Kept so unbind can remove the listeners these views were given.
   */
  private View ibtnClearView;
  private View btnCancelView;
  private View tvClearHistorySearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view is used as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // A missing id makes the lookup fail with the quoted field description instead of leaving the
    // field null.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    View view;
    // One lookup serves both the field and the click binding for the clear button.
    view = Utils.findRequiredView(source, R.id.ibtn_clear, "field 'mIbtnClear' and method 'onViewClicked'");
    target.mIbtnClear = Utils.castView(view, R.id.ibtn_clear, "field 'mIbtnClear'", ImageButton.class);
    ibtnClearView = view;
    // The debouncing listener drops a click that arrives right after one it accepted, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlHistorySearch = Utils.findRequiredViewAsType(source, R.id.ll_history_search, "field 'mLlHistorySearch'", LinearLayout.class);
    target.mFlHistorySearch = Utils.findRequiredViewAsType(source, R.id.fl_history_search, "field 'mFlHistorySearch'", FlexboxLayout.class);
    target.mFlPopularSearch = Utils.findRequiredViewAsType(source, R.id.fl_popular_search, "field 'mFlPopularSearch'", FlexboxLayout.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    // Cancel has no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_history_search, "method 'onViewClicked'");
    tvClearHistorySearchView = view;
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
    SearchActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mEtSearch = null;
    target.mIbtnClear = null;
    target.mLlHistorySearch = null;
    target.mFlHistorySearch = null;
    target.mFlPopularSearch = null;
    target.mLlSearch = null;
    target.mRvSearch = null;

    // The listeners are detached so these views no longer reach the activity through the
    // forwarding callbacks.
    ibtnClearView.setOnClickListener(null);
    ibtnClearView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvClearHistorySearchView.setOnClickListener(null);
    tvClearHistorySearchView = null;
  }
}
