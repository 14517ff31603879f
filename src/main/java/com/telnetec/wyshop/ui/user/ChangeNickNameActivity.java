/*
 * Lets the user edit their nickname. The current value arrives in the bundle under "content" and
 * fills the text field. A clear button is visible while the field has text. The "complete" button
 * in the title bar validates the input and sends it through the profile-update API. On success the
 * screen ends through finishResult. On failure it stays open and shows the server's message.
 */
package com.telnetec.wyshop.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;

public class ChangeNickNameActivity extends BaseActivity {

    private String nickname;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.ibtn_clear)
    ImageButton mIbtnClear;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The empty default means a missing extra leaves the field blank instead of null.
        nickname = bundle.getString("content", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.nick_name));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.complete);
        // The watcher is added after this call, so it only reacts to edits made later.
        mEtName.setText(nickname);
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtil.isEmpty(s.toString())) {
                    // INVISIBLE keeps the button's layout space, so the field does not shift when
                    // the button appears or hides.
                    mIbtnClear.setVisibility(View.INVISIBLE);
                } else {
                    mIbtnClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mEtName.getText().toString();
                if (StringUtil.isEmpty(name)) {
                    // Empty input is rejected, and the field's hint text is reused as the toast
                    // message.
                    showToast(mEtName.getHint().toString());
                    return;
                }

                // Names failing CheckUtil.checkLength with 2 stop here with a toast, before any
                // request is sent.
                if (!CheckUtil.checkLength(name, 2)) {
                    showToast(R.string.nick_length_toast);
                    return;
                }

                updateProfile(name);
            }
        });
    }

    private void updateProfile(String name) {
        showLoading();
        // Only the first of the six profile arguments is filled; the signature screen uses the
        // fifth instead.
        Api.USER_API.updateProfile(name, null, null, null, null, null).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                // The loading indicator is dismissed on both the success and failure paths, so it
                // never outlives the call.
                dismissLoading();
                showToast(getString(R.string.update_success));
                finishResult();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_change_nick_name;
    }

    @OnClick(R.id.ibtn_clear)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_clear:
                mEtName.setText("");
                break;
        }
    }
}
