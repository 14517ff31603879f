/*
 * Binds the name form, the verified summary panels and the two id-card images of
 * VerifyTrueNameActivity to its fields, and sends taps on either image to onClickView. The
 * constructor resolves each id under the given root and fails if a view is missing or has the
 * wrong type. unbind clears every bound field and removes both image listeners. The binding is
 * built once on the UI thread and unbound once; a second unbind throws.
 */
package com.telnetec.wyshop.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class VerifyTrueNameActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a repeated call is caught by the null check.
   */
  private VerifyTrueNameActivity target;

  private View frontClickView;

  private View backClickView;

  @UiThread
  public VerifyTrueNameActivity_ViewBinding(VerifyTrueNameActivity target) {
    // Searches from the decor view, so the ids must belong to this activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyTrueNameActivity_ViewBinding(final VerifyTrueNameActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSdcard = Utils.findRequiredViewAsType(source, R.id.et_sdcard, "field 'etSdcard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.isHave = Utils.findRequiredViewAsType(source, R.id.is_have, "field 'isHave'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", TextView.class);
    target.isNot = Utils.findRequiredViewAsType(source, R.id.is_not, "field 'isNot'", LinearLayout.class);
    View view;
    // The description string only names the field and method in the error thrown when the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.front, "field 'frontView' and method 'onClickView'");
    target.frontView = Utils.castView(view, R.id.front, "field 'frontView'", ImageView.class);
    frontClickView = view;
    // Both images share one handler; onClickView tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'backView' and method 'onClickView'");
    target.backView = Utils.castView(view, R.id.back, "field 'backView'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyTrueNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etSdcard = null;
    target.etPhone = null;
    target.isHave = null;
    target.name = null;
    target.idcard = null;
    target.isNot = null;
    target.frontView = null;
    target.backView = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // listener objects.
    frontClickView.setOnClickListener(null);
    frontClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
