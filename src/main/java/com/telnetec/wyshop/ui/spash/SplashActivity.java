/*
 * On launch, shows a service agreement dialog if the user has not accepted it yet, and otherwise
 * waits three seconds before moving on. Moving on goes to the guide screen when this version's
 * guide is unseen and to the main screen otherwise, closing the splash either way.
 */
package com.telnetec.wyshop.ui.spash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.dialog.ProtalServiceDialog;
import com.telnetec.wyshop.ui.MainActivity;
import com.telnetec.wyshop.utils.SystemUtil;

public class SplashActivity extends BaseActivity {

    private final Handler handler = new Handler();

    @Override
    protected int getViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    public static void openFromNotification(Context context){
        Intent i = new Intent(context,SplashActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromNotification",true);
        i.putExtras(bundle);
        // NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP finishes any
        // activities above an existing instance of it.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        statusVar.setVisibility(View.GONE);
        if (!com.orhanobut.hawk.Hawk.get("first_service", false)) {
            ProtalServiceDialog protalServiceDialog = new ProtalServiceDialog(this);
            protalServiceDialog.setCallBack(new ProtalServiceDialog.CallBack() {
                @Override
                public void select(int id) {
                    // Choice 0 declines: the app closes without storing acceptance, so the dialog
                    // appears again on the next launch.
                    if (id == 0){
                        protalServiceDialog.dismiss();
                        finish();
                    }else {
                        toMain();
                        // Stored only on acceptance, so later launches skip the dialog and take
                        // the timed path.
                        com.orhanobut.hawk.Hawk.put("first_service", true);
                        protalServiceDialog.dismiss();
                    }


                }
            });
            protalServiceDialog.show();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toMain();
                }
            }, 3000);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending three-second jump so it cannot start another screen after this one
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void toMain() {
        //判断是否是第一次进入app,是的话，跳转欢迎页
        if (Hawk.get("first_enter" + SystemUtil.getVesion(this), true)){
            startActivityTransparnet(null, GuideActivity.class);
            finishSimple();
        } else {
            startActivityTransparnet(null, MainActivity.class);
            finishSimple();
        }
    }
}
