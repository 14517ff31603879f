/*
 * Wires the withdraw screen of BalanceWithActivity: it finds five views in the layout and stores
 * them in the activity's fields, then sends clicks on four other views to the activity's single
 * onViewClicked handler. The view fields keep those four clickable views so unbind can detach
 * their listeners later. Build it once on the UI thread after the layout is set, and call unbind
 * at most once.
 */
package com.telnetec.wyshop.ui.balance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class BalanceWithActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the bindings as already released.
   */
  private BalanceWithActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The same holds for the three fields
   * below.
   */
  private View view2131296422;

  private View view2131297297;

  private View view2131297357;

  private View view2131296997;

  @UiThread
  public BalanceWithActivity_ViewBinding(BalanceWithActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceWithActivity_ViewBinding(final BalanceWithActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a TextView. The quoted text
    // names the field in that error.
    target.availableMoney = Utils.findRequiredViewAsType(source, R.id.tv_availableMoney, "field 'availableMoney'", TextView.class);
    target.etWithDraw = Utils.findRequiredViewAsType(source, R.id.et_withDraw, "field 'etWithDraw'", EditText.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTaxray = Utils.findRequiredViewAsType(source, R.id.tv_taxray, "field 'tvTaxray'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view2131296422 = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withDrawAll, "method 'onViewClicked'");
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chooseAccount, "method 'onViewClicked'");
    view2131296997 = view;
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
    BalanceWithActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.availableMoney = null;
    target.etWithDraw = null;
    target.cbProtocol = null;
    target.tvNumber = null;
    target.tvTaxray = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer hold on to the activity.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
  }
}
