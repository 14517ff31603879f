/*
 * Binds a SelectPictureDialog by routing clicks on the camera, album and cancel text views to its
 * onViewClicked(View). The dialog has no bound fields, so the binding keeps only the three clicked
 * views for later cleanup. unbind() detaches the listeners and throws if called a second time.
 */
package com.telnetec.wyshop.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class SelectPictureDialog_ViewBinding implements Unbinder {
  private SelectPictureDialog target;

  private View view2131297196;

  private View view2131297187;

  private View view2131297197;

  @UiThread
  public SelectPictureDialog_ViewBinding(SelectPictureDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPictureDialog_ViewBinding(final SelectPictureDialog target, View source) {
    this.target = target;

    View view;
    // None of the three views has a field on the dialog; each is kept here only so that unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onViewClicked'");
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297197 = view;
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
    // The target is cleared here directly, since there are no dialog fields to null and no local
    // copy is needed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from holding references back to the dialog through
    // the click callbacks.
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
  }
}
