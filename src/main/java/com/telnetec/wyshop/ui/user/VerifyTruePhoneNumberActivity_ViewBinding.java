/*
 * Connects the views of VerifyTruePhoneNumberActivity to its fields and routes taps on the code
 * view and the next button to onViewClicked. Each view is found under the root view and cast to
 * the field's type; a failure names the field. unbind nulls the five fields, detaches both
 * listeners and may be called only once.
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

public class VerifyTruePhoneNumberActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private VerifyTruePhoneNumberActivity target;

  private View cvCodeClickView;

  private View btnNextClickView;

  @UiThread
  public VerifyTruePhoneNumberActivity_ViewBinding(VerifyTruePhoneNumberActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyTruePhoneNumberActivity_ViewBinding(final VerifyTruePhoneNumberActivity target,
      View source) {
    this.target = target;

    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    View view;
    // findRequiredView is used here, not the typed lookup, because the same view also gets a click
    // listener after the cast.
    view = Utils.findRequiredView(source, R.id.cv_code, "field 'mCvCode' and method 'onViewClicked'");
    target.mCvCode = Utils.castView(view, R.id.cv_code, "field 'mCvCode'", CodeView.class);
    cvCodeClickView = view;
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
    // The debouncing listener keeps a quick double tap from calling onViewClicked twice before the
    // first call is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.invocodeLayout = Utils.findRequiredViewAsType(source, R.id.invocode_layout, "field 'invocodeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyTruePhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneNumber = null;
    target.mCvCode = null;
    target.mEtVerificationCode = null;
    target.mBtnNext = null;
    target.invocodeLayout = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the cleared activity.
    cvCodeClickView.setOnClickListener(null);
    cvCodeClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
