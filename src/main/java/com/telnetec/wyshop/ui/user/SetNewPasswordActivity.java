/*
 * When the title bar's right button is tapped, checks that both password fields are filled and
 * equal. It shows a toast for the first rule that fails; otherwise it shows a success toast and
 * closes the screen.
 */
package com.telnetec.wyshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.telnetec.wyshop.R;

public class SetNewPasswordActivity extends BaseActivity {

    @BindView(R.id.btn_right)
    Button mBtnRight;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password_again)
    EditText mEtPasswordAgain;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle bundle) {
        setTitle(getString(R.string.set_new_password));
        // The right-hand title button doubles as the submit button, so it is relabelled and made
        // visible here.
        mBtnRight.setText(R.string.complete);
        mBtnRight.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_right)
    public void onViewClicked() {
        String password = mEtPassword.getText().toString();
        String passwordAgain = mEtPasswordAgain.getText().toString();

        // The checks run in order, so an empty first field is reported even when the second field
        // is also empty.
        if (StringUtil.isEmpty(password)) {
            showToast(getString(R.string.please_enter_password));
            return;
        }
        if (StringUtil.isEmpty(passwordAgain)) {
            showToast(getString(R.string.please_enter_your_password_again));
            return;
        }
        // The comparison is exact and case-sensitive, so "abc" and "abc " differ and the method
        // stops here.
        if (!password.equals(passwordAgain)) {
            showToast(getString(R.string.inconsistent_password_input_twice));
            return;
        }
        showToast("修改成功");
        finish();
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_set_new_password_b;
    }
}
