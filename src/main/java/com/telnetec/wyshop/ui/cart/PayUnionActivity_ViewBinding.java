/*
 * Binds PayUnionActivity's ten annotated fields to views found by id and sends clicks on the code
 * view and the Next button to onViewClicked, which switches on the view id. unbind can run only
 * once; it nulls those fields and removes both listeners.
 */
package com.telnetec.wyshop.ui.cart;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.telnetec.wyshop.R;

public class PayUnionActivity_ViewBinding implements Unbinder {
  private PayUnionActivity target;

  /**
   * Held only so unbind can remove the listener on the code view; view7f0900a9 does the same for
   * the Next button.
   */
  private View view7f0900f3;

  private View view7f0900a9;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public PayUnionActivity_ViewBinding(PayUnionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayUnionActivity_ViewBinding(final PayUnionActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    // The code view is both a bound field and a click target. It is found once and then cast, so
    // the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.cv_code, "field 'cvCode' and method 'onViewClicked'");
    target.cvCode = Utils.castView(view, R.id.cv_code, "field 'cvCode'", CodeView.class);
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", BGButton.class);
    view7f0900a9 = view;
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
    PayUnionActivity target = this.target;
    // A second call finds target null and throws instead of clearing released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdcard = null;
    target.etBank = null;
    target.etAccount = null;
    target.cvCode = null;
    target.etVerificationCode = null;
    target.llCode = null;
    target.etPassword = null;
    target.llPassword = null;
    target.btnNext = null;

    // Removing the listeners drops the reference to the activity that each of them captured.
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
  }
}
