/*
 * Connects the three option views of SelectSexDialog to its onViewClicked and undoes that on
 * unbind. The constructor looks each view up by id, keeps it in a field so unbind can detach its
 * listener later, and routes clicks through debouncing listeners that filter rapid repeat taps.
 */
package com.telnetec.wyshop.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class SelectSexDialog_ViewBinding implements Unbinder {
  private SelectSexDialog target;

  private View view2131297263;

  private View view2131297231;

  private View view2131297197;

  @UiThread
  public SelectSexDialog_ViewBinding(SelectSexDialog target) {
    // With no source view given, the views are searched under the dialog window's decor view,
    // which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSexDialog_ViewBinding(final SelectSexDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with this description in the message, if the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.tv_male, "method 'onViewClicked'");
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "method 'onViewClicked'");
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297197 = view;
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
    // target doubles as a bound flag: a second unbind call fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
  }
}
