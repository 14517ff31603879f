/*
 * Connects ApplyInvoiceActivity's radio group and three input fields to their views and routes the
 * submit button's clicks to onViewClicked. It keeps the button so unbind can remove the listener.
 */
package com.telnetec.wyshop.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class ApplyInvoiceActivity_ViewBinding implements Unbinder {
  private ApplyInvoiceActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View btnSubmitView;

  @UiThread
  public ApplyInvoiceActivity_ViewBinding(ApplyInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyInvoiceActivity_ViewBinding(final ApplyInvoiceActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", RadioGroup.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtTaxNo = Utils.findRequiredViewAsType(source, R.id.et_tax_no, "field 'mEtTaxNo'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    // ButterKnife's debouncing listener drops clicks that come too fast, which keeps rapid taps
    // from submitting twice.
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
    ApplyInvoiceActivity target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgType = null;
    target.mEtTitle = null;
    target.mEtTaxNo = null;
    target.mEtEmail = null;

    // The listener is removed so the button no longer holds a reference to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
