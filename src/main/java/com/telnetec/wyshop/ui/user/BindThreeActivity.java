/*
 * Shows whether WeChat, Weibo and QQ accounts are linked, and lets the user link or unlink each
 * one. checkBindStatus fetches the status, writes each row's text and the three flags, and reveals
 * the list. onClick reads those flags to either confirm an unbind or start the platform's
 * authorization through ShareSdkUtil. A successful authorization arrives in loginCallback, which
 * picks the type code and id slot for bindThirdAccount. Both binding and unbinding call
 * checkBindStatus again on success, so the rows and flags follow the server.
 */
package com.telnetec.wyshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.LogUtil;
import com.library.widget.TipLayout;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.user.dto.ThreeBindDto;
import com.telnetec.wyshop.utils.share.ShareSdkUtil;
import com.telnetec.wyshop.utils.share.ShareType;
import com.telnetec.wyshop.utils.share.ThirdPartLoginCallback;

/**
 * 绑定第三方账户
 */
public class BindThreeActivity extends BaseActivity {

    @BindView(R.id.tv_wechat_status)
    TextView tvWechatStatus;
    @BindView(R.id.tv_weibo_status)
    TextView tvWeiboStatus;
    @BindView(R.id.tv_qq_status)
    TextView tvQqStatus;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.ll_thirdBind)
    LinearLayout llThirdBind;
    /**
     * Copies of the last status response. They stay false until the first successful fetch, so a
     * click before that always starts a new binding.
     */
    private boolean isWechatBind, isWeiboBind, isQQBind;

    public static void openActivity(BaseActivity baseActivity, String uid_info) {
        baseActivity.startActivity(null, BindThreeActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bind_three;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.bind_account);
        checkBindStatus();
        // After a failed fetch the tip layout offers a reload. The reload hides the list again
        // (INVISIBLE keeps its space) before querying again.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                llThirdBind.setVisibility(View.INVISIBLE);
                checkBindStatus();
            }
        });
    }

    // 账号类型：1 微信，2 微博，3 QQ
    @OnClick({R.id.rl_wechat, R.id.rl_weibo, R.id.rl_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat:
                // A bound account opens the unbind confirmation and returns without starting
                // authorization; the number passed is the type code from the comment above.
                if (isWechatBind) {
                    showunBindDialog(1);
                    return;
                }
                ShareSdkUtil.thirdPartLogin(ShareType.Wechat, loginCallback);
                break;
            case R.id.rl_weibo:
                if (isWeiboBind) {
                    showunBindDialog(2);
                    return;
                }
                ShareSdkUtil.thirdPartLogin(ShareType.Sina, loginCallback);
                break;
            case R.id.rl_qq:
                if (isQQBind) {
                    showunBindDialog(3);
                    return;
                }
                ShareSdkUtil.thirdPartLogin(ShareType.QQ, loginCallback);
                break;
        }
    }

    private void showunBindDialog(int type) {
        // Only the right button acts: it sends the unbind for the captured type, then closes the
        // dialog.
        HintDialog unBindDialog = new HintDialog(mContext,"","解绑后将无法再用此账号登录\n仍然解绑？","取消","确定");
        unBindDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickConfirm() {

            }

            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickRightBtn() {
                delBindThirdAccount(type);
                unBindDialog.dismiss();
            }
        });
        unBindDialog.show();
    }

    /**
     * 检查绑定状态
     */
    private void checkBindStatus() {
        tipLayout.showLoadingTransparent();
        Api.USER_API.bindStatus()
                .enqueue(new CallBack<ThreeBindDto>() {
                    @Override
                    public void success(ThreeBindDto data) {
                        // A platform counts as unbound only when its value equals 0; any other
                        // value, such as 1 or 2, counts as bound.
                        if (data.bind_weibo == 0) {
                            tvWeiboStatus.setText("未绑定");
                            isWeiboBind = false;
                        } else {
                            tvWeiboStatus.setText("已绑定");
                            isWeiboBind = true;
                        }
                        if (data.bind_qq == 0) {
                            tvQqStatus.setText("未绑定");
                            isQQBind = false;
                        } else {
                            tvQqStatus.setText("已绑定");
                            isQQBind = true;
                        }
                        if (data.bind_wechat == 0){
                            tvWechatStatus.setText("未绑定");
                            isWechatBind = false;
                        }else {
                            tvWechatStatus.setText("已绑定");
                            isWechatBind = true;
                        }
                        // The list is made visible only here, after all three rows and flags are
                        // updated.
                        llThirdBind.setVisibility(View.VISIBLE);
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String message) {
                        // Puts the tip layout into its error state, and the reload click set in
                        // init retries from there.
                        tipLayout.showNetError();
                        showStatusMsg(code, message, LoginActivity.class);
                    }
                });
    }

    /**
     * 绑定第三方账号
     */
    private void bindThirdAccount(String uid_weibo,String uid_qq,String uid_wechat, int type) {
        tipLayout.showLoadingTransparent();
        // The method's own parameters are ordered weibo, qq, wechat, but the API takes qq, wechat,
        // weibo, so the arguments are reordered here. Phone, email and code stay null for
        // third-party binding.
        Api.USER_API.bindUser(type,null,null,null,uid_qq,uid_wechat,uid_weibo)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        tipLayout.showContent();
                        showToast("绑定成功！");
                        // Querying the status again, rather than setting the flag locally, keeps
                        // the row text and the flag in line with what the server recorded.
                        checkBindStatus();
                    }

                    @Override
                    public void fail(int code, String message) {
                        // On failure the loading overlay is cleared and the old status stays as it
                        // was.
                        tipLayout.showContent();
                        showStatusMsg(code, message, LoginActivity.class);
                    }
                });
    }

    /**
     * 解绑第三方账号
     */
    private void delBindThirdAccount(int type) {
        tipLayout.showLoadingTransparent();
        // Unbinding sends only the type code; on success the status is fetched again, the same way
        // as after binding.
        Api.USER_API.unBindUser(type)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        tipLayout.showContent();
                        showToast(R.string.unbind_success);
                        checkBindStatus();
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showStatusMsg(code, message, LoginActivity.class);
                    }
                });
    }

    private ThirdPartLoginCallback loginCallback = new ThirdPartLoginCallback() {

        @Override
        public void success(String uid, String unionid, String nickname, String headimg_url, String weixin, ShareType shareType) {
            // Starts at type 1, so WeChat needs only its id set. For example, a QQ login with
            // unionid "abc" ends as bindThirdAccount(null, "abc", null, 3). A platform matching
            // none of the three keeps type 1 with every id null.
            int type = 1;
            String weibo = null, wechat = null, qq = null;
            if (shareType == ShareType.QQ) {
                type = 3;
                qq = unionid;
            } else if (shareType == ShareType.Sina) {
                type = 2;
                weibo = unionid;
            } else if (shareType == ShareType.Wechat) {
                wechat = unionid;
            }
            bindThirdAccount(weibo,qq,wechat, type);
        }

        @Override
        public void error(Platform platform, Throwable throwable) {
            LogUtil.e("BindAccountActivity", "throwable = " + throwable);
            // The missing-client case is recognised by the exception name inside the throwable's
            // string form; a null throwable also works here, since concatenation yields "null".
            if((throwable + "").contains("WechatClientNotExistException")){
                showToast("您尚未安装微信客户端");
            } else {
                showToast("授权失败");
            }
        }

        @Override
        public void cancel(Platform platform) {
            showToast("取消授权");
        }
    };
}
