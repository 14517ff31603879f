/*
 * Binds HomeFragment's views and clicks for Butter Knife. The constructor looks up each required
 * view in the source view, casts it to the field's type and assigns it to the fragment. For the
 * search, location and news views it also attaches debounced click listeners that forward to
 * HomeFragment.OnClick. unbind reverses all of this, may run only once, and throws if called
 * again.
 */
package com.telnetec.wyshop.ui.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnetec.wyshop.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private HomeFragment target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View tvSearchView;
  private View tvLocationView;
  private View ibtnNewsView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'OnClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'OnClick'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'mTvNewsCount'", TextView.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.homeStatusBar = Utils.findRequiredView(source, R.id.home_status_bar, "field 'homeStatusBar'");
    view = Utils.findRequiredView(source, R.id.ibtn_news, "field 'ibtnNews' and method 'OnClick'");
    target.ibtnNews = Utils.castView(view, R.id.ibtn_news, "field 'ibtnNews'", ImageButton.class);
    ibtnNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mTvSearch = null;
    target.mViewStatusBar = null;
    target.mTvLocation = null;
    target.mRefreshLayout = null;
    target.mTvNewsCount = null;
    target.mRvMain = null;
    target.homeStatusBar = null;
    target.ibtnNews = null;
    target.title = null;

    // Detaching listeners stops the views from holding on to the fragment through the anonymous
    // classes.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    ibtnNewsView.setOnClickListener(null);
    ibtnNewsView = null;
  }
}
