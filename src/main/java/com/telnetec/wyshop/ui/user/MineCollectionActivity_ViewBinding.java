/*
 * Connects MineCollectionActivity to its layout: the constructor looks up each required view under
 * source, assigns it to the matching activity field, and routes clicks on the checkbox, the delete
 * text and the right title button to the activity's onClick through debouncing listeners. The
 * three clicked views are kept in fields so unbind can detach their listeners. unbind clears the
 * target and every field it set and may run only once; a second call throws IllegalStateException.
 * The one-argument constructor searches from the window's decor view.
 */
package com.telnetec.wyshop.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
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

public class MineCollectionActivity_ViewBinding implements Unbinder {
  private MineCollectionActivity target;

  private View view2131296454;

  private View view2131297219;

  private View view2131297308;

  @UiThread
  public MineCollectionActivity_ViewBinding(MineCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectionActivity_ViewBinding(final MineCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // cb_check is both a bound field and a click target, so it is looked up once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.cb_check, "field 'cbCheck' and method 'onClick'");
    target.cbCheck = Utils.castView(view, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dele, "field 'tvDele' and method 'onClick'");
    target.tvDele = Utils.castView(view, R.id.tv_dele, "field 'tvDele'", TextView.class);
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    // No activity field is set for tv_right; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view2131297308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's null checks, such as the one in onLoad, see that the
    // views are gone.
    target.mTipLayout = null;
    target.mRvMain = null;
    target.mRefreshLayout = null;
    target.cbCheck = null;
    target.tvDele = null;
    target.llBottom = null;

    // Detach the click listeners so the views no longer hold references back to the activity.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
  }
}
