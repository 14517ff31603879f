/*
 * Shows the signed-in user's profile and lets each item be changed. Every onResume fetches the
 * profile, and the success callback fills the views and keeps the reply in mProfile, which the
 * click handler needs for most items. Sex and birthday picks and a new avatar go to updateProfile,
 * which sends only the changed field and then fetches the profile again, so the screen shows the
 * stored values. An avatar first goes from the picture picker through onActivityResult to
 * uploadAvatar, whose reply gives the file address that updateProfile stores. Request failures go
 * to showStatusMsg with LoginActivity as its target class.
 */
package com.telnetec.wyshop.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.DateUtil;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.dialog.SelectPictureDialog;
import com.telnetec.wyshop.dialog.SelectSexDialog;
import com.telnetec.wyshop.dialog.SelectTimeDialog;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.user.dto.FileDto;
import com.telnetec.wyshop.ui.user.dto.ProfileDto;

import java.io.File;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人信息
 */
public class PersonalInformationActivity extends BaseActivity {

    /**
     * Request codes given to the picture picker and matched again in onActivityResult; both lead
     * to the same upload.
     */
    private static final int REQUEST_ALBUM = 20010;
    private static final int REQUEST_CAMERA = 20011;

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_brithday)
    TextView mTvBrithday;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    @BindView(R.id.real_name_state)
    TextView realNameState;

    /**
     * Null until the first profile reply. While it is null, onViewClicked ignores every item
     * except the address list.
     */
    private ProfileDto mProfile;

    @Override
    protected int getViewId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.screen_personal_information));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so edits made on the nickname/signature/real-name screens show.
        profile();
    }

    private void profile() {
        Api.USER_API.profile().enqueue(new CallBack<ProfileDto>() {
            @Override
            public void success(ProfileDto dto) {
                mProfile = dto;
                GlideUtil.loadPicture(dto.avatar, mIvAvatar, R.drawable.default_avatar);
                mTvNickName.setText(dto.nickName);
                // Sex 1 shows female; any other value, 0 included, shows male.
                mTvSex.setText(dto.sex == 1 ? R.string.screen_female : R.string.screen_male);
                mTvBrithday.setText(dto.birthday);
                mTvSignature.setText(dto.sign);
                realNameState.setText(dto.isTrue ? R.string.screen_verified : R.string.screen_not_verified);
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    @OnClick({R.id.iv_avatar, R.id.ll_avatar, R.id.ll_nick_name, R.id.ll_sex, R.id.ll_brithday,
            R.id.ll_signature, R.id.ll_management_address, R.id.ll_real_name})
    public void onViewClicked(View view) {
        // The address screen needs no profile data, so it opens even before the first reply. The
        // other items read mProfile and would throw on null.
        if (mProfile == null && view.getId() != R.id.ll_management_address) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.ll_avatar:
                SelectPictureDialog pictureDialog = new SelectPictureDialog(mContext);
                pictureDialog.setCallBack(new SelectPictureDialog.CallBack() {
                    @Override
                    public void onClickAlbum() {
                        PictureSelectorUtil.openAluamOne(mContext, REQUEST_ALBUM);
                    }

                    @Override
                    public void onClickCamera() {
                        PictureSelectorUtil.openCamera(mContext, REQUEST_CAMERA);
                    }
                });
                pictureDialog.show();
                break;
            case R.id.ll_nick_name:
                Bundle bundle = new Bundle();
                // The current nickname is handed to the next screen under the key "content".
                bundle.putString("content", mProfile.nickName);
                startActivity(bundle, ChangeNickNameActivity.class);
                break;
            case R.id.ll_sex:
                SelectSexDialog sexDialog = new SelectSexDialog(mContext);
                sexDialog.setCallBack(new SelectSexDialog.CallBack() {
                    @Override
                    public void onClickPosition(int sex) {
                        updateProfile(null, sex, null);
                    }
                });
                sexDialog.show();
                break;
            case R.id.ll_brithday:
                SelectTimeDialog timeDialog = new SelectTimeDialog(mContext);
                timeDialog.setCallBack(new SelectTimeDialog.CallBack() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Formats the picked day as four-digit year, two-digit month and two-digit
                        // day, joined by hyphens, and sends only that field.
                        updateProfile(null, null, DateUtil.parseToString(date.getTime(), "yyyy-MM-dd"));
                    }
                });
                timeDialog.show();
                break;
            case R.id.ll_signature:
                ChangeSignatureActivity.open(mContext, mProfile.sign);
                break;
            case R.id.ll_management_address:
                startActivity(null, ManagementAddressActivity.class);
                break;
            case R.id.ll_real_name:
                VerifyTrueNameActivity.open(mContext, mProfile.isTrue, mProfile.trueId, mProfile.truename);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Drops cancelled picks and results for other requests. Album and camera return their
        // paths the same way, so one branch serves both.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_ALBUM && requestCode != REQUEST_CAMERA)) {
            return;
        }
        List<String> paths = PictureSelectorUtil.getPaths(data);
        // Only the first path is uploaded; a null or empty list does nothing.
        if (paths != null && paths.size() > 0) {
            uploadAvatar(paths.get(0));
        }
    }

    private void uploadAvatar(String path) {
        showLoading();
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes as the multipart part named "file", with the local file name as its file
        // name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Api.USER_API.uploadFile(body).enqueue(new CallBack<FileDto>() {
            @Override
            public void success(FileDto result) {
                dismissLoading();
                // The reply's result is the uploaded file's address, which becomes the new avatar
                // value.
                updateProfile(result.getResult(), null, null);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Only the non-null item changes: avatar url, sex (0 male, 1 female) or birthday (yyyy-MM-dd).
     */
    private void updateProfile(String avatar, Integer sex, String birthday) {
        showLoading();
        // Nickname and the last two arguments are always null here, so only avatar, sex or
        // birthday can change through this call.
        Api.USER_API.updateProfile(null, avatar, sex, birthday, null, null).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                showToast(getString(R.string.update_success));
                // Reloads the profile so the views show what the server stored rather than the
                // local pick.
                profile();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
