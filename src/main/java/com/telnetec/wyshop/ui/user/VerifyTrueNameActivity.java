/*
 * Collects identity details for real-name verification, or shows the already verified name and id
 * when opened with isTrue set. While unverified, tapping the front or back image sets type and
 * asks for camera and storage permissions; once they are granted, it opens the picture picker. The
 * picked file is uploaded, and the returned string is stored in front or back and shown in that
 * image. The right-hand title button needs both images and the three text fields before it passes
 * everything to VerifyTruePhoneNumberActivity for a result; an OK result from that screen closes
 * this one.
 */
package com.telnetec.wyshop.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.user.dto.FileDto;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 实名信息认证
 */
public class VerifyTrueNameActivity extends BaseActivity {

    /**
     * Bundle key for the verified flag; open and onGetBundle must use the same key.
     */
    private static final String EXTAR_KEY_CHECK = "is_true";
    @BindView(R.id.is_have)
    LinearLayout isHave;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_sdcard)
    EditText etSdcard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.front)
    ImageView frontView;
    @BindView(R.id.back)
    ImageView backView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.idcard)
    TextView idcard;
    @BindView(R.id.is_not)
    LinearLayout isNot;
    private String[] mRequestPerms;
    /**
     * Value returned by the upload for the front image; it stays null until an upload succeeds,
     * and while it is null the next step is blocked.
     */
    private String front;
    private String back;
    private Boolean isTrue = false;
    private String trueId;
    private String trueName;
    /**
     * Packs the flag, id and name into a bundle and starts this activity through the caller's
     * startActivity helper.
     */
    public static void open(BaseActivity activity, Boolean isTrue, String trueId,String trueName) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTAR_KEY_CHECK, isTrue);
        bundle.putString("trueId", trueId);
        bundle.putString("trueName", trueName);

        activity.startActivity(bundle, VerifyTrueNameActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Missing keys fall back to false and empty strings, so an activity opened without them
        // shows the unverified form.
        isTrue = bundle.getBoolean(EXTAR_KEY_CHECK, false);
        trueId = bundle.getString("trueId", "");
        trueName = bundle.getString("trueName", "");

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.real_name));
        mTvRight.setText(R.string.next);
        mRequestPerms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both image uploads must have succeeded before the text fields are checked;
                // checkEnterStatus(true) then toasts the hint of the first empty field.
                if (StringUtil.isEmpty(front) || StringUtil.isEmpty(back)) {
                    showToast(R.string.please_input_2photo);
                    return;
                }
                if (checkEnterStatus(true)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", etName.getText().toString());
                    bundle.putString("idcard", etSdcard.getText().toString());
                    bundle.putString("phone", etPhone.getText().toString());
                    bundle.putString("idfront", front);
                    bundle.putString("idbaken", back);
                    // Request code 100 is matched in onActivityResult, where an OK result finishes
                    // this screen as well.
                    startForResult(bundle, 100, VerifyTruePhoneNumberActivity.class);
                }

            }
        });
        // Verified users see only the summary panel; the form and the next button are hidden, so
        // none of the upload or submit steps can start.
        if (isTrue) {
            isHave.setVisibility(View.VISIBLE);
            isNot.setVisibility(View.GONE);
            mTvRight.setVisibility(View.GONE);
            idcard.setText(String.format(getString(R.string.true_id_label), trueId));
            name.setText(trueName);
        } else {
            isHave.setVisibility(View.GONE);
            isNot.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Selects which image the next upload fills: 1 for front, any other value for back. It is read
     * when the upload answers, not when the picker opens.
     */
    private Integer type = 1;

    @OnClick({R.id.front, R.id.back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.front:
                type = 1;
                // Code 10001 ties this request to onPermissionsSuccess; EasyPermissions calls that
                // method directly when the permissions are already held.
                EasyPermissions.requestPermissions(this, getString(R.string.apply_permission), 10001, mRequestPerms);

                break;
            case R.id.back:
                type = 2;
                EasyPermissions.requestPermissions(this, getString(R.string.apply_permission), 10001, mRequestPerms);

                break;
        }
    }

    /**
     * Checks name, id number and phone in that order and stops at the first empty one, so at most
     * one toast appears, with that field's hint as its text.
     */
    private boolean checkEnterStatus(boolean showHint) {
        if (StringUtil.isEmpty(etName.getText().toString())) {
            if (showHint)
                showToast(etName.getHint().toString());
            return false;
        }
        if (StringUtil.isEmpty(etSdcard.getText().toString())) {
            if (showHint)
                showToast(etSdcard.getHint().toString());
            return false;
        }
        if (StringUtil.isEmpty(etPhone.getText().toString())) {
            if (showHint)
                showToast(etPhone.getHint().toString());
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results from either the picker or the next screen are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 20006) {
            // Only the first picked path is uploaded.
            String path = PictureSelectorUtil.getPaths(data).get(0);
            updateFile(path);

        } else if (requestCode == 100) {
            finishSimple();
        }
    }

    private void updateFile(String path) {
        showLoading();
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent as one multipart part named file, under its own file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Api.USER_API.uploadFile(body).enqueue(new CallBack<FileDto>() {
            @Override
            public void success(FileDto result) {
                // Loading is dismissed on both outcomes; on failure front and back keep their
                // earlier values.
                dismissLoading();
                if (type == 1) {
                    front = result.getResult();
                    GlideUtil.loadPicture(front, frontView);
                } else {
                    back = result.getResult();
                    GlideUtil.loadPicture(back, backView);

                }

            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    @AfterPermissionGranted(10001)
    public void onPermissionsSuccess() {
        // Request code 20006 must match the check in onActivityResult, or the picked image is
        // never uploaded.
        PictureSelectorUtil.openAluamMore(mContext, 20006, 1);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_true_name;
    }
}
