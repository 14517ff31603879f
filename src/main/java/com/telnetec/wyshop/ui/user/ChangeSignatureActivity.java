/*
 * Lets the user edit their signature. The open method passes the current signature in the bundle,
 * and onGetBundle reads it back. A live counter shows the text length against 300. The "complete"
 * button rejects empty text and otherwise sends the signature as the fifth profile-update
 * argument. Failures go to showStatusMsg together with LoginActivity.
 */
package com.telnetec.wyshop.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.LoginActivity;

public class ChangeSignatureActivity extends BaseActivity {

    /**
     * Shared by open and onGetBundle, so both must use this exact key.
     */
    public static final String EXTAR_KEY_SIGNATURE = "signature";

    @BindView(R.id.et_signature)
    EditText mEtSignature;
    @BindView(R.id.tv_count)
    TextView mTvCount;

    private String mSignature = "";

    public static void open(BaseActivity context, String signature) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_SIGNATURE, signature);
        context.startActivity(bundle, ChangeSignatureActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The empty default keeps mSignature non-null for the setSelection length call in init.
        mSignature = bundle.getString(EXTAR_KEY_SIGNATURE, "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.title_signature));
        mTvRight.setText(R.string.complete);
        mTvRight.setVisibility(View.VISIBLE);
        mEtSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the string length, e.g. "hello" gives "5/300". The 300 is only displayed;
                // this code does not cap input.
                mTvCount.setText(String.format("%s/300", s.toString().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Set after the watcher is added, so the counter already reflects the initial signature,
        // e.g. a 12-character one shows "12/300".
        mEtSignature.setText(mSignature);
        // Places the cursor after the existing text.
        mEtSignature.setSelection(mSignature.length());

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEtSignature.getText().toString();
                if (StringUtil.isEmpty(content)) {
                    showToast(mEtSignature.getHint().toString());
                    return;
                }

                updateProfile(content);
            }
        });
    }

    private void updateProfile(String signature) {
        showLoading();
        Api.USER_API.updateProfile(null,null,null,null,signature,null).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                showToast(getString(R.string.update_success));
                finishResult();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // Unlike the nickname screen, failures pass the code and LoginActivity to
                // showStatusMsg instead of only showing a toast.
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_change_signature;
    }
}
