/*
 * Binds a SelectDialog to its layout. The top and bottom buttons are stored in fields and also
 * routed to onViewClicked(View). The title is only stored in a field. The cancel button is only
 * routed to the click method and gets no field. unbind() clears the three fields and the three
 * listeners, and calling it twice throws.
 */
package com.telnetec.wyshop.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.telnetec.wyshop.R;

public class SelectDialog_ViewBinding implements Unbinder {
  private SelectDialog target;

  private View view2131296441;

  private View view2131296394;

  private View view2131296396;

  @UiThread
  public SelectDialog_ViewBinding(SelectDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDialog_ViewBinding(final SelectDialog target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the mBtnTop field and its click route, and the error text names both,
    // so a missing view is reported against both uses.
    view = Utils.findRequiredView(source, R.id.btn_top, "field 'mBtnTop' and method 'onViewClicked'");
    target.mBtnTop = Utils.castView(view, R.id.btn_top, "field 'mBtnTop'", BGButton.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'mBtnBottom' and method 'onViewClicked'");
    target.mBtnBottom = Utils.castView(view, R.id.btn_bottom, "field 'mBtnBottom'", BGButton.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is never clickable, so it gets a field and no listener and needs nothing kept for
    // unbind.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The cancel button has no field on SelectDialog; keeping its view here is what allows unbind
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view2131296396 = view;
    // All three listeners call the same onViewClicked(View), which picks its branch from the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps means any later call fails at the check above instead
    // of clearing the fields again.
    this.target = null;

    target.mBtnTop = null;
    target.mBtnBottom = null;
    target.mTvTitle = null;

    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
  }
}
