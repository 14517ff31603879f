/*
 * Generated ButterKnife binder for ChangeNickNameActivity. It fills the name field and the clear
 * button, and routes debounced clicks on the clear button to onViewClicked. unbind nulls both
 * fields and detaches the listener.
 */
package com.telnetec.wyshop.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class ChangeNickNameActivity_ViewBinding implements Unbinder {
  private ChangeNickNameActivity target;

  private View ibtnClearView;

  @UiThread
  public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNickNameActivity_ViewBinding(final ChangeNickNameActivity target, View source) {
    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    View view;
    // A single lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.ibtn_clear, "field 'mIbtnClear' and method 'onViewClicked'");
    // castView only checks the type of the view already found above; it does not search again.
    target.mIbtnClear = Utils.castView(view, R.id.ibtn_clear, "field 'mIbtnClear'", ImageButton.class);
    ibtnClearView = view;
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
    ChangeNickNameActivity target = this.target;
    // Unbinding twice throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mIbtnClear = null;

    // The stored view reference lets the listener be removed after the activity's fields are
    // nulled.
    ibtnClearView.setOnClickListener(null);
    ibtnClearView = null;
  }
}
