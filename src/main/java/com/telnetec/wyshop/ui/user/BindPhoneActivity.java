/*
 * Shows the account currently bound, as a phone number or an email depending on the account type,
 * and offers a button that starts VerifyPhoneNumberActivity to change it. open writes the account,
 * the type and the invite-code flag into the bundle. onGetBundle reads them back with defaults,
 * and init picks the title, label, button text and display format from the type. showInvitCode is
 * only carried through to the next screen.
 */
package com.telnetec.wyshop.ui.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.telnetec.wyshop.R;

/**
 * 手机号绑定
 */
public class BindPhoneActivity extends BaseActivity {

    /**
     * 账号
     */
    private static final String EXTAR_KEY_ACCOUNT = "account";

    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.btn_change_phone)
    BGButton btnChangePhone;

    // 账号
    private String mAccount;
    // 是否显示邀请码
    private Boolean showInvitCode;
    // 账号类型，4 为手机号，其余按邮箱处理
    private Integer accountType;

    public static void open(BaseActivity activity, String account,Integer accountType,boolean showInvitCode) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_ACCOUNT, account);
        bundle.putInt("accountType", accountType);
        bundle.putBoolean("showInvitCode", showInvitCode);
        activity.startActivity(bundle, BindPhoneActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Missing keys give an empty account, type 4 (phone) and no invite code.
        mAccount = bundle.getString(EXTAR_KEY_ACCOUNT, "");
        accountType= bundle.getInt("accountType",4);
        showInvitCode= bundle.getBoolean("showInvitCode",false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (accountType== 4) {
            setTitle(getString(R.string.bind_phone));
            btnChangePhone.setText(R.string.change_phone);
            tvLabel.setText(R.string.phone);
            // The account is not shown raw; StringUtil formats it according to its type before
            // display.
            mTvPhoneNumber.setText(StringUtil.phone4Unknown(mAccount));
        }else {
            setTitle(getString(R.string.bind_email));
            btnChangePhone.setText(R.string.change_email);
            tvLabel.setText(R.string.email);
            mTvPhoneNumber.setText(StringUtil.email4Unknown(mAccount));
        }

    }

    @OnClick(R.id.btn_change_phone)
    public void onViewClicked() {
        // Forwards all three values unchanged, so the verification screen sees the same account
        // and type.
        VerifyPhoneNumberActivity.open(mContext, mAccount,accountType,showInvitCode);
    }
}
