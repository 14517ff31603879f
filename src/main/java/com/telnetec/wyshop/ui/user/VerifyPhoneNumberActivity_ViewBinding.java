/*
 * Wires the views of a VerifyPhoneNumberActivity to its fields and routes clicks on the code view
 * and the next button to its onViewClicked method. The constructor looks every view up under a
 * root view, casts it and stores it on the activity. unbind reverses this: it nulls the same six
 * fields and detaches the two click listeners. The binding is built once on the UI thread and
 * unbound once; after that the activity's view fields are null.
 */
package com.telnetec.wyshop.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.telnetec.wyshop.R;

public class VerifyPhoneNumberActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected
   * and rejected.
   */
  private VerifyPhoneNumberActivity target;

  /**
   * Kept only so unbind can remove the listener it set on the cv_code view.
   */
  private View cvCodeClickView;

  private View btnNextClickView;

  @UiThread
  public VerifyPhoneNumberActivity_ViewBinding(VerifyPhoneNumberActivity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPhoneNumberActivity_ViewBinding(final VerifyPhoneNumberActivity target,
      View source) {
    this.target = target;

    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cv_code, "field 'mCvCode' and method 'onViewClicked'");
    target.mCvCode = Utils.castView(view, R.id.cv_code, "field 'mCvCode'", CodeView.class);
    cvCodeClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", BGButton.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.invocodeLayout = Utils.findRequiredViewAsType(source, R.id.invocode_layout, "field 'invocodeLayout'", LinearLayout.class);
    target.acountLabel = Utils.findRequiredViewAsType(source, R.id.acount_label, "field 'acountLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneNumber = null;
    target.mCvCode = null;
    target.mEtVerificationCode = null;
    target.mBtnNext = null;
    target.invocodeLayout = null;
    target.acountLabel = null;

    cvCodeClickView.setOnClickListener(null);
    cvCodeClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
