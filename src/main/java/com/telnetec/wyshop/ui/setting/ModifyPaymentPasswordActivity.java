/*
 * Collects a six-digit payment password change from an on-screen keypad in three stages: the
 * current password, which the server checks, then the new one, then a repeat of it. init builds
 * the keypad and six checkbox slots. Each key press reaches the adapter callback, which edits the
 * buffer for the current stage, and updatePasswordView then redraws the slots and, once that
 * buffer is full, moves to the next stage. The server replies in checkMsgCode and doUpdatePass
 * also change the stage, and all of them read and reset the three buffers and mEnterStatus.
 */
package com.telnetec.wyshop.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.widget.GridSpacingItemDecoration;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.setting.adapter.KeyboardAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ModifyPaymentPasswordActivity extends BaseActivity {

    /**
     * Restricts mEnterStatus to the three stage constants; with SOURCE retention this is a
     * lint-time check only and leaves nothing at run time.
     */
    @IntDef({ENTER_TYPE_PASSWORD_OLD, ENTER_TYPE_PASSWORD_NEW, ENTER_TYPE_PASSWORD_AGAIN})
    @Retention(RetentionPolicy.SOURCE)
    @interface EnterStatus {
    }

    /**
     * OLD is the start stage, NEW follows a successful server check of the old password, AGAIN
     * follows six new digits, and a mismatch in AGAIN returns to NEW.
     */
    private static final int ENTER_TYPE_PASSWORD_OLD = 0;
    private static final int ENTER_TYPE_PASSWORD_NEW = 1;
    private static final int ENTER_TYPE_PASSWORD_AGAIN = 2;
    @BindView(R.id.tv_set_new_pwd_tip)
    TextView mTvSetNewPwdTip;
    @BindView(R.id.ll_new_pwd_root)
    LinearLayout mLlNewPwdRoot;
    @BindView(R.id.rv_keyboard)
    RecyclerView mRvKeyboard;

    private KeyboardAdapter mKeyboardAdapter;
    @EnterStatus
    private int mEnterStatus = ENTER_TYPE_PASSWORD_OLD;
    /**
     * One buffer per stage; the key handler keeps each between 0 and 6 characters, and the empty
     * start means length checks never see null.
     */
    private String mOldPwd = "";
    private String mNewPwd = "";
    private String mNewPwdAgain = "";
    /**
     * One checkbox per slot, filled in order by getPasswordItemView; updatePasswordView indexes it
     * 0 to 5, so it must hold six entries before the first key press.
     */
    private List<CheckBox> mCbPwdList = new ArrayList<>();


    @Override
    protected void init(Bundle init) {
        setTitle(getString(R.string.modify_payment_password));

        mTvSetNewPwdTip.setText(R.string.verify_original_payment_password);
        // Twelve keys fill the three-column grid row by row, so "c" and "x" sit either side of
        // "0"; the handler deletes the last digit on "x" and changes no buffer on "c".
        final List<String> dataList = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "c", "0", "x");

        mRvKeyboard.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRvKeyboard.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelOffset(R.dimen.px10dp), true));

        mKeyboardAdapter = new KeyboardAdapter(mContext, dataList);
        mRvKeyboard.setAdapter(mKeyboardAdapter);

        //添加password item。
        for (int i = 0; i < 6; i++) {
            // Six slots match the six-character cap the key handler enforces.
            mLlNewPwdRoot.addView(getPasswordItemView());
        }

        mKeyboardAdapter.setCallBack(new KeyboardAdapter.CallBack() {
            @Override
            public void getNumber(String s) {
                // Each stage edits only its own buffer. Example in stage NEW with mNewPwd "12":
                // "x" gives "1", and "5" gives "125"; a digit on a full buffer, or "x" on an empty
                // one, returns early and skips the redraw.
                switch (mEnterStatus) {
                    //输入的是旧的支付密码
                    case ENTER_TYPE_PASSWORD_OLD:
                        if ("c".equals(s))
                            break;
                        if ("x".equals(s)) {
                            if (StringUtil.isEmpty(mOldPwd))
                                return;
                            mOldPwd = mOldPwd.substring(0, mOldPwd.length() - 1);
                        } else {
                            if (mOldPwd.length() == 6)
                                return;
                            mOldPwd += s;
                        }
                        break;
                    //输入的是新的支付密码
                    case ENTER_TYPE_PASSWORD_NEW:
                        if ("c".equals(s))
                            break;
                        if ("x".equals(s)) {
                            if (StringUtil.isEmpty(mNewPwd))
                                return;
                            mNewPwd = mNewPwd.substring(0, mNewPwd.length() - 1);
                        } else {
                            if (mNewPwd.length() == 6)
                                return;
                            mNewPwd += s;
                        }
                        break;
                    //输入的是确认新密码
                    case ENTER_TYPE_PASSWORD_AGAIN:
                        if ("c".equals(s))
                            break;
                        if ("x".equals(s)) {
                            if (StringUtil.isEmpty(mNewPwdAgain))
                                return;
                            mNewPwdAgain = mNewPwdAgain.substring(0, mNewPwdAgain.length() - 1);
                        } else {
                            if (mNewPwdAgain.length() == 6)
                                return;
                            mNewPwdAgain += s;
                        }
                        break;
                    default:
                        break;
                }
                // Reached after an edit or a "c" press; redraws and may advance the stage.
                updatePasswordView();
            }
        });

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_modify_payment_password;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * 获取一个密码item
     *
     * @return view
     */
    private View getPasswordItemView() {
        // attachToRoot is false, so the parent only supplies layout params and init adds the view
        // itself.
        View pwdItemView = getLayoutInflater().inflate(R.layout.item_setup_payment_pwd, mLlNewPwdRoot, false);
        CheckBox cbPwd = pwdItemView.findViewById(R.id.cb_pwd);
        mCbPwdList.add(cbPwd);
        return pwdItemView;
    }

    /**
     * 更新密码显示
     */
    private void updatePasswordView() {
        // Builds one entry per slot, a digit or an empty string for an unfilled slot. Example:
        // buffer "123" gives ["1","2","3","","",""], which checks the first three boxes.
        List<String> pwdList = new ArrayList<>();
        char[] chars;
        //判断现在输入的是什么类型的密码。且在输入每次密码时判断是否到达6位
        switch (mEnterStatus) {
            //输入的旧密码
            case ENTER_TYPE_PASSWORD_OLD:
                chars = mOldPwd.toCharArray();
                break;
            //输入的新密码
            case ENTER_TYPE_PASSWORD_NEW:
                chars = mNewPwd.toCharArray();
                break;
            //输入的重复新密码
            case ENTER_TYPE_PASSWORD_AGAIN:
                chars = mNewPwdAgain.toCharArray();
                break;
            default:
                chars = mOldPwd.toCharArray();
                break;
        }
        for (char c : chars) {
            pwdList.add(String.valueOf(c));
        }
        //密码位数填满
        if (pwdList.size() < 6)
            for (int i = pwdList.size(); i < 6; i++) {
                pwdList.add("");
            }
        //设置界面显示效果
        for (int i = 0; i < pwdList.size(); i++) {
            mCbPwdList.get(i).setChecked(!StringUtil.isEmpty(pwdList.get(i)));
        }

        //密码输入到了6位则进一步处理。
        if (chars.length == 6) {
            switch (mEnterStatus) {
                //输入的旧密码
                case ENTER_TYPE_PASSWORD_OLD:
                    // The stage only advances in the success callback of the server check.
                    checkMsgCode(new String(chars));
                    break;
                //输入的新密码
                case ENTER_TYPE_PASSWORD_NEW:
                    mEnterStatus = ENTER_TYPE_PASSWORD_AGAIN;
                    mTvSetNewPwdTip.setText(R.string.confirm_password);
                    mNewPwdAgain = "";
                    updatePasswordView();
                    break;
                //输入的重复新密码
                case ENTER_TYPE_PASSWORD_AGAIN:
                    // On a mismatch both new buffers are cleared and entry restarts at the new
                    // password, while mOldPwd is kept because the server has already accepted it.
                    if (mNewPwdAgain.equals(mNewPwd)) {
                        //支付密码修改完成
                        doUpdatePass(mOldPwd, mNewPwd);
                    } else {
                        showToast(getString(R.string.payment_pwd_enter_not_equals));
                        mEnterStatus = ENTER_TYPE_PASSWORD_NEW;
                        mTvSetNewPwdTip.setText(R.string.set_new_password);
                        mNewPwd = "";
                        mNewPwdAgain = "";
                        updatePasswordView();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /***********************************处理业务的方法****************************************************/

    /**
     * 校验旧支付密码接口
     */
    private void checkMsgCode(String payPwd) {
        showLoading();
        Api.USER_API.validOldPassword(payPwd).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                // mNewPwd is cleared before the redraw so all six slots show empty for the new
                // entry.
                mEnterStatus = ENTER_TYPE_PASSWORD_NEW;
                mTvSetNewPwdTip.setText(R.string.set_new_password);
                mNewPwd = "";
                updatePasswordView();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
                // The rejected password is cleared so it can be retyped; the stage stays OLD.
                mOldPwd = "";
                updatePasswordView();
                mTvSetNewPwdTip.setText(R.string.reset_password);
            }
        });
    }

    /**
     * 提交支付密码接口
     */
    private void doUpdatePass(String oldPass, String newPass) {
        showLoading();
        // Sends old and new passwords together; on success opens the success screen with a message
        // and closes this one.
        Api.USER_API.modifyPayPwd(oldPass, newPass).enqueue(new CallBack<List<EmptyDto>>() {
            @Override
            public void success(List<EmptyDto> list) {
                dismissLoading();
                SetUpPaymentPasswordSuccessActivity.open(mContext, getString(R.string.successfully_modified_payment_password));
                finishSimple();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // Shows the generic error string rather than msg, and leaves the stage and buffers
                // as they were.
                showToast(R.string.error);
            }
        });
    }
}
