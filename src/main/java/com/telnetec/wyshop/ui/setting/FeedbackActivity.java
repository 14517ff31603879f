/*
 * Sends the user's feedback text and an optional contact to the server through
 * Api.USER_API.feedback, with the loading indicator shown while the request runs. Empty content
 * stops before any request is made. On success the screen closes; on failure the code and message
 * go to showStatusMsg.
 */
package com.telnetec.wyshop.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.LoginActivity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.et_contact)
    EditText mEtContact;

    @Override
    protected int getViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.screen_feedback));
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // Trimmed first, so content made only of spaces counts as empty and is rejected below.
        String content = mEtContent.getText().toString().trim();
        if (StringUtil.isEmpty(content)) {
            // The field's hint is reused as the error text, so no separate message string is
            // needed.
            showToast(mEtContent.getHint().toString());
            return;
        }
        showLoading();
        // The contact is sent trimmed even when it is empty; only the content is required.
        Api.USER_API.feedback(content, mEtContact.getText().toString().trim()).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                showToast(getString(R.string.screen_feedback_success));
                finishSimple();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
