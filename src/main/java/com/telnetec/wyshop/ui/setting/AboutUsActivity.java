package com.telnetec.wyshop.ui.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.telnetec.wyshop.R;

/**
 * 关于我们: app name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected int getViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.screen_about_us));
        mTvAppName.setText(R.string.app_name);
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        mTvVersion.setText(String.format(getString(R.string.screen_version_format), versionName));
    }
}
