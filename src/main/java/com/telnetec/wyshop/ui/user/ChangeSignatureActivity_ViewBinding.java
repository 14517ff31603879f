/*
 * Generated ButterKnife binder for ChangeSignatureActivity that fills the signature field and the
 * counter label. No click listeners are bound, so unbind only nulls the two fields.
 */
package com.telnetec.wyshop.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class ChangeSignatureActivity_ViewBinding implements Unbinder {
  private ChangeSignatureActivity target;

  @UiThread
  public ChangeSignatureActivity_ViewBinding(ChangeSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeSignatureActivity_ViewBinding(ChangeSignatureActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has the wrong type.
    target.mEtSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'mEtSignature'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeSignatureActivity target = this.target;
    // Guards against unbinding twice by clearing target first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSignature = null;
    target.mTvCount = null;
  }
}
