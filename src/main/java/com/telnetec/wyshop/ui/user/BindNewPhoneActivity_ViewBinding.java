/*
 * Connects BindNewPhoneActivity's annotated fields to views found by id, and routes clicks on the
 * code view and the bind button to its onViewClicked. The constructor looks up each required view
 * in source and casts it to the field's type. For the two clickable views it keeps the view, so
 * unbind can later remove its listener. unbind must run once after construction: it clears the
 * target fields and listeners, and a second call throws.
 */
package com.telnetec.wyshop.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.telnetec.wyshop.R;

public class BindNewPhoneActivity_ViewBinding implements Unbinder {
  private BindNewPhoneActivity target;

  private View cvCodeView;
  private View btnBindView;

  @UiThread
  public BindNewPhoneActivity_ViewBinding(BindNewPhoneActivity target) {
    // Uses the activity's decor view as the root, so every id must be present somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindNewPhoneActivity_ViewBinding(final BindNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cv_code, "field 'mCvCode' and method 'onViewClicked'");
    target.mCvCode = Utils.castView(view, R.id.cv_code, "field 'mCvCode'", CodeView.class);
    cvCodeView = view;
    // Each click passes through DebouncingOnClickListener to onViewClicked, which branches on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'onViewClicked'");
    target.mBtnBind = Utils.castView(view, R.id.btn_bind, "field 'mBtnBind'", BGButton.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindNewPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls the target before clearing the fields, so a repeat call hits the check above and
    // throws IllegalStateException.
    this.target = null;

    target.mEtPhone = null;
    target.mCvCode = null;
    target.mEtVerificationCode = null;
    target.mBtnBind = null;
    target.tvLabel = null;

    cvCodeView.setOnClickListener(null);
    cvCodeView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
