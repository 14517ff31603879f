/*
 * Hosts the four bottom tabs and swaps their fragments inside R.id.fl_main by showing one and
 * hiding the rest, using each fragment's class name as its tag. Tab clicks reach onViewClicked,
 * which calls replaceFragment; the cart tab needs a login and opens LoginActivity without one.
 * Startup sizes the tab icons, selects home, requests coarse location and checks for an update.
 * Location flows from the permission result through a GPS check to a one-shot fix, and ends in the
 * home fragment's setLocation. Activity results and permission results are passed on to every
 * attached fragment.
 */
package com.telnetec.wyshop.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.GpsUtil;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.base.AppApplaction;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.cart.ShopCartFragment;
import com.telnetec.wyshop.ui.category.CategoryFragment;
import com.telnetec.wyshop.ui.home.HomeFragment;
import com.telnetec.wyshop.ui.setting.dto.UpdateDto;
import com.telnetec.wyshop.ui.user.MineFragment;
import com.telnetec.wyshop.utils.GDLocationUtil;
import com.telnetec.wyshop.utils.SystemUtil;

import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.rb_home)
    RadioButton mRbHome;
    @BindView(R.id.rb_category)
    public RadioButton mRbCategory;
    @BindView(R.id.rb_cart)
    RadioButton mRbCart;
    @BindView(R.id.rb_mine)
    RadioButton mRbMine;
    /**
     * Tag of the fragment last passed to replaceFragment; onBackPressed compares it with
     * HomeFragment's class name to choose between exiting and returning to home.
     */
    private String mResumeFragmentName = "";
    /**
     * Epoch milliseconds of the last back press on the home tab; 0 until the first press.
     */
    private long mLastTimePressed = 0L;
    /**
     * Assigned as soon as replaceFragment creates or finds the home fragment, before its
     * transaction commits; location results and a denied permission report to it.
     */
    private HomeFragment mHomeFragment;

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }

    /**
     * Request code for the system location-settings screen; its result restarts location whatever
     * the result code.
     */
    private final static int GPS_REQUEST_CODE = 1010;
    /**
     * Default coordinates, used until a fix succeeds and reported again when location fails.
     */
    private double mLongitude = 113.27;//经度
    private double mLatitude = 23.13;//纬度

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    /**
     * Tab index taken from a new intent's "index" extra; it defaults to 1, and only 3 changes the
     * tab.
     */
    private int index = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        Drawable drawable0 = getResources().getDrawable(R.drawable.selector_main_table_home);
        Drawable drawable1 = getResources().getDrawable(R.drawable.selector_main_table_category);
        Drawable drawable2 = getResources().getDrawable(R.drawable.selector_main_table_shop_cart);
        Drawable drawable3 = getResources().getDrawable(R.drawable.selector_main_table_mine);
        // One square side length in pixels, shared by all four tab icons.
        int size = getResources().getDimensionPixelOffset(R.dimen.px60dp);
        drawable0.setBounds(0, 0, size, size);   //必须设置图片大小，否则不显示
        drawable1.setBounds(0, 0, size, size);   //必须设置图片大小，否则不显示
        drawable2.setBounds(0, 0, size, size);   //必须设置图片大小，否则不显示
        drawable3.setBounds(0, 0, size, size);   //必须设置图片大小，否则不显示
        mRbHome.setCompoundDrawables(null, drawable0, null, null);
        mRbCategory.setCompoundDrawables(null, drawable1, null, null);
        mRbCart.setCompoundDrawables(null, drawable2, null, null);
        mRbMine.setCompoundDrawables(null, drawable3, null, null);
        // Selecting home runs onViewClicked, which creates the HomeFragment and sets mHomeFragment
        // before the location request below can report to it.
        mRbHome.performClick();
        if (AppApplaction.isLogin()) {
            // Coarse location is requested whether or not the user is logged in; the handlers
            // below act only on request code 10002.
            requestPermissions(10002, "定位权限", new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});
        } else {
            requestPermissions(10002, "定位权限", new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});
        }
        doCheckUp();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With no extras the index resets to 1 and the current tab stays.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.e("index", bundle.getInt("index") + "");
            index = bundle.getInt("index", 1);
            switch (index) {
                case 3:
                    // Example: an intent with index 3 selects the cart button, then shows the cart
                    // fragment if logged in or opens login otherwise.
                    findViewById(R.id.rb_cart).performClick();
                    if (AppApplaction.isLogin()) {
                        replaceFragment(ShopCartFragment.class.getName());
                    } else {
                        startActivity(null, LoginActivity.class);
                    }
                    break;
            }
        } else {
            index = 1;
        }
    }

    @OnClick({R.id.rb_home, R.id.rb_category, R.id.rb_cart, R.id.rb_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                // Home hides the statusVar view; every other tab shows it.
                statusVar.setVisibility(View.GONE);
                replaceFragment(HomeFragment.class.getName());
                break;
            case R.id.rb_category:
                statusVar.setVisibility(View.VISIBLE);
                replaceFragment(CategoryFragment.class.getName());
                break;
            case R.id.rb_cart:
                statusVar.setVisibility(View.VISIBLE);
                // Without a login only LoginActivity opens, and the shown fragment does not
                // change.
                if (AppApplaction.isLogin()) {
                    replaceFragment(ShopCartFragment.class.getName());
                } else {
                    startActivity(null, LoginActivity.class);
                }
                break;
            case R.id.rb_mine:
                statusVar.setVisibility(View.VISIBLE);
                replaceFragment(MineFragment.class.getName());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // On home, two presses within 1000 ms exit: presses at 5000 and 5600 differ by 600 and
        // finish, while 5000 and 6200 only record the new time and toast again. On any other tab,
        // back returns to home.
        if (HomeFragment.class.getName().equals(mResumeFragmentName)) {
            if (System.currentTimeMillis() - mLastTimePressed < 1000) {
                finishSimple();
            } else {
                mLastTimePressed = System.currentTimeMillis();
                showToast("再按一次退出" + getString(R.string.app_name));
            }
        } else {
            mRbHome.performClick();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the result-code test, so location restarts however the settings screen
        // was closed.
        if (requestCode == GPS_REQUEST_CODE) {
            startLocaltion();
            return;
        }
        // Other results reach the fragments only with RESULT_OK, and every attached fragment gets
        // each one whatever request code it used.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == GPS_REQUEST_CODE) {
            startLocaltion();
        } else {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every attached fragment receives every permission result, so each must filter by its own
        // request codes.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * fName must be a fully qualified class name with a public no-argument constructor, because it
     * is both instantiated by reflection and used as the fragment tag.
     */
    public void replaceFragment(String fName) {
        mResumeFragmentName = fName;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fName);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {//当前不存在栈中
            try {
                //加入集合中
                fragment = (Fragment) (Class.forName(fName)).newInstance();
                if (fragment instanceof HomeFragment) {
                    // Kept for location callbacks.
                    mHomeFragment = (HomeFragment) fragment;
                }
                fragmentTransaction.add(R.id.fl_main, fragment, fName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fragment instanceof HomeFragment) {
            mHomeFragment = (HomeFragment) fragment;
        }
        // A fragment added in this transaction is not in this list yet; it still shows, because
        // added fragments are visible by default.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();//当前的栈
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fg = fragments.get(i);
            if (fName.equals(fg.getTag())) {//相同显示
                fragmentTransaction.show(fg);
            } else {//。。。隐藏
                fragmentTransaction.hide(fg);
            }
        }
        // Allowing state loss lets a switch run after onSaveInstanceState, at the cost of that
        // change being dropped if state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void requestPermissionSuccess(int requestCode) {
        if (requestCode == 10002) {
            // With location services off, the dialog's right button opens settings; location
            // starts when that screen returns.
            if (GpsUtil.isOPen(this)) {
                startLocaltion();
            } else {
                // The left button's callback is empty, so choosing it starts no location request.
                HintDialog dialog = new HintDialog(this, "", "为了获取更精准的服务，请开启定位服务");
                dialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void onClickLeftBtn() {
                    }

                    @Override
                    public void onClickRightBtn() {
                        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, GPS_REQUEST_CODE); //此为设置完成后返回到获取界面
                    }

                    @Override
                    public void onClickConfirm() {

                    }
                });
                dialog.show();
            }
        }

    }

    private void startLocaltion() {
        // One-shot fix through the shared GDLocationUtil instance; success stores the new
        // coordinates, and failure reports the last stored values with an empty city.
        GDLocationUtil.getInstance().startOnceLocation(mContext, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // AMap uses error code 0 for a successful fix; any other code, or a null location,
                // takes the failure branch.
                if (location != null && location.getErrorCode() == 0) {
                    mLongitude = location.getLongitude();
                    mLatitude = location.getLatitude();
                    mHomeFragment.setLocation(true, mLongitude, mLatitude, location.getCity());
                } else {
                    showToast("定位失败，请确定已授予定位权限");
                    mHomeFragment.setLocation(false, mLongitude, mLatitude, "");
                }
            }
        });
    }

    /**
     * 检查更新
     */
    private void doCheckUp() {
        // A cached forced update newer than the installed version is shown without asking the
        // server. Example: cached versionCode 12 with isForce true and installed 10 shows the
        // dialog, while isForce false, null, or installed 12 goes to the network. isForce is a
        // Boolean, hence the null check.
        UpdateDto current = Hawk.get("last_version");
        if (current != null && current.isForce != null && current.isForce && current.versionCode > SystemUtil.getVesion(mContext)) {
            showUpdateAlert(current);
            return;
        }
        Api.USER_API.updatedVersion(1).enqueue(new CallBack<UpdateDto>() {
            @Override
            public void success(UpdateDto response) {
                // Both the check time and the response are cached, so a later start can show a
                // forced update without a request.
                Hawk.put("last_check_update", System.currentTimeMillis());
                Hawk.put("last_version", response);
                dismissLoading();
                // Only a strictly higher versionCode than the installed one prompts; an equal or
                // lower one stays silent.
                if (response.versionCode > SystemUtil.getVesion(mContext)) {
                    showUpdateAlert(response);
                }
            }

            @Override
            public void fail(int errorCode, String msg) {
                // On failure the cached version is left as it was.
                showToast(msg);
            }
        });
    }

    private void showUpdateAlert(final UpdateDto response) {
        HintDialog dialog = new HintDialog(mContext, getString(R.string.update_title), String.format(getString(R.string.update_content), response.version), getString(R.string.cancel), getString(R.string.confirm));
        // A forced update cannot be dismissed by touching outside, and its left button closes this
        // activity; for an optional update the left button does nothing here.
        if (Boolean.TRUE.equals(response.isForce)) {
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {
                if (Boolean.TRUE.equals(response.isForce)) {
                    finishSimple();
                }
            }

            @Override
            public void onClickRightBtn() {
                // Only a URL that CheckUtil accepts is opened with an ACTION_VIEW intent;
                // otherwise an error toast appears.
                if (CheckUtil.checkURL(response.url)) {
                    Intent intent1 = new Intent();
                    intent1.setData(Uri.parse(response.url));//Url 就是你要打开的网址
                    intent1.setAction(Intent.ACTION_VIEW);
                    startActivity(intent1); //启动浏览器
                } else {
                    showToast(getString(R.string.error));
                }
            }

            @Override
            public void onClickConfirm() {
            }
        });
        dialog.show();
    }

    @Override
    public void requestPermissionFailed(int requestCode) {
        // A denied permission still reports to the home fragment, with the default coordinates and
        // an empty city.
        if (requestCode == 10002) {
            mHomeFragment.setLocation(false, mLongitude, mLatitude, "");
        }
    }
}
