/*
 * Settings menu that maps each row tap to a screen and sends users who are not logged in to the
 * login screen from the payment-security and feedback rows. Logout ends the app session, sends an
 * empty push alias, opens login and closes this screen. It also handles the outcome of permission
 * request 10003 by dialling the stored service phone number or showing a refusal message.
 */
package com.telnetec.wyshop.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.base.AppApplaction;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.user.ChangeUserActivity;
import com.telnetec.wyshop.ui.user.NormalActivity;
import com.telnetec.wyshop.ui.user.SecuretCenterActivity;

import java.util.Set;

public class SettingActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.setting));
    }

    /**
     * Rows that need an account check AppApplaction.isLogin first; the other rows open their
     * screen directly.
     */
    @OnClick({R.id.ll_change_account, R.id.ll_payment_security, R.id.ll_clear_cache, R.id.ll_help_center, R.id.ll_feedback, R.id.btn_logout,R.id.ll_about_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change_account:
                startActivity(null, ChangeUserActivity.class);//切换用户
                break;
            case R.id.ll_payment_security:
                if (AppApplaction.isLogin()){
                    startActivity(null, SecuretCenterActivity.class);
                }else{
                    startActivityBottomToTop(null, LoginActivity.class);
                }
                break;
            case R.id.ll_about_us:
                startActivity(null, AboutUsActivity.class);
                break;
            case R.id.ll_clear_cache:
                startActivity(null, NormalActivity.class);
                break;
            case R.id.ll_help_center:
                startActivity(null, HelpCenterActivity.class);//帮助中心
                break;
            case R.id.ll_feedback:
                if (AppApplaction.isLogin()) {
                    startActivity(null, FeedbackActivity.class);//意见反馈
                } else {
                    startActivityBottomToTop(null, LoginActivity.class);
                }
                break;
            case R.id.btn_logout:
                // An empty alias is sent to JPush with null tags, and the result callback is
                // empty, so the outcome is ignored.
                AppApplaction.logout();
                // 极光推送--删除别名和标签
                JPushInterface.setAliasAndTags(mContext, "", null,
                        new TagAliasCallback() {
                            @Override
                            public void gotResult(int arg0, String arg1, Set<String> arg2) {
                            }
                        });
                // This screen is closed after the login screen is launched, so it does not stay
                // under login.
                startActivityBottomToTop(null, LoginActivity.class);
                finishSimple();
                break;
        }
    }

    @Override
    public void requestPermissionSuccess(int requestCode) {
        // Dials directly with ACTION_CALL using the number stored in Hawk under "server_phone"; a
        // missing or empty number does nothing.
        if (requestCode == 10003) {
            String phone = Hawk.get("server_phone", "");
            if (!StringUtil.isEmpty(phone)) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        }
    }

    @Override
    public void requestPermissionFailed(int requestCode) {
        // Only request 10003 is handled; it shows a toast asking the user to confirm that the call
        // permission was granted.
        if (requestCode == 10003) {
            showToast("获取拨打电话权限失败，请确定您已授权");
        }
    }
}
