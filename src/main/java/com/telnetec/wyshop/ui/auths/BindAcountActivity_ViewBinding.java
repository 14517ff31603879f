/*
 * Connects BindAcountActivity's annotated fields and its click handler to the views under a given
 * root view, and disconnects them again. The constructor looks up each required view by id, stores
 * it in the activity's field, and routes clicks on the code view and the next button to
 * onViewClicked. unbind reverses this and may run only once.
 */
package com.telnetec.wyshop.ui.auths;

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

public class BindAcountActivity_ViewBinding implements Unbinder {
    private BindAcountActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * activity fields are cleared.
     */
    private View view7f0900f3;
    private View view7f0900a9;

    @UiThread
    public BindAcountActivity_ViewBinding(BindAcountActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAcountActivity_ViewBinding(final BindAcountActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has the wrong type, and names the
        // field in the message.
        target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cv_code, "field 'mCvCode' and method 'onViewClicked'");
        target.mCvCode = Utils.castView(view, R.id.cv_code, "field 'mCvCode'", CodeView.class);
        view7f0900f3 = view;
        // The debounced listener filters rapid repeat taps, then passes the tapped view to
        // onViewClicked, whose id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", BGButton.class);
        view7f0900a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.acountLabel = Utils.findRequiredViewAsType(source, R.id.acount_label, "field 'acountLabel'", TextView.class);
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindAcountActivity target = this.target;
        // A second call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPhoneNumber = null;
        target.mCvCode = null;
        target.mEtVerificationCode = null;
        target.mBtnNext = null;
        target.acountLabel = null;
        target.etInviteCode = null;

        view7f0900f3.setOnClickListener(null);
        view7f0900f3 = null;
        view7f0900a9.setOnClickListener(null);
        view7f0900a9 = null;
    }
}
