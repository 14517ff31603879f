/*
 * Shows a swipeable first-run guide made from a fixed list of full-screen images. The adapter
 * builds one ImageView per picture up front and hands the same view objects to the ViewPager as
 * pages are created and destroyed. Tapping the last image stores false under a key that includes
 * the app version, then opens the main screen and closes this one. SplashActivity reads that same
 * key to decide whether to route here.
 */
package com.telnetec.wyshop.ui.spash;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.MainActivity;
import com.telnetec.wyshop.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.vp_main)
    ViewPager mVpMain;
    @BindView(R.id.start_btn)
    TextView startBtn;

    /**
     * The order here is the page order, and only the last entry gets the click that leaves the
     * guide.
     */
    int[] mPictures = new int[]{R.drawable.welcome1,R.drawable.welcome2};
    GuidePageAdapter mAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mAdapter = new GuidePageAdapter(mContext, mPictures);
        mVpMain.setAdapter(mAdapter);
        mVpMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                int length = mPictures.length;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private class GuidePageAdapter extends PagerAdapter {

        private List<View> mData = new ArrayList<>();

        /**
         * The varargs parameter accepts the picture array directly, as init passes it.
         */
        public GuidePageAdapter(Context context,int ... pictures){
            initView(context,pictures);
        }

        private void initView(Context context, int[] pictures){
            for (int i = 0;i < pictures.length ;i++){

                ImageView iv = new ImageView(context);
                iv.setImageResource(pictures[i]);
                iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                // Only the final page is tappable; with the two pictures above, that is index 1.
                if (i == pictures.length - 1){
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Writing false under this versioned key stops SplashActivity from
                            // routing here again until the version string changes.
                            Hawk.put("first_enter" + SystemUtil.getVesion(mContext), false);
                            startActivity(new Bundle(),MainActivity.class);
                            finishSimple();
                        }
                    });
                }
                mData.add(iv);
            }

        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Pages are the ImageViews themselves, so an identity comparison is enough.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // This only detaches the view. It stays in mData and is added again when the page
            // returns, keeping its image and listener.
            container.removeView(mData.get(position));
        }

        @Override
        public int getItemPosition(@NonNull Object object) {

            return super.getItemPosition(object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Relies on destroyItem having detached this view earlier, because adding a view that
            // already has a parent throws.
            container.addView(mData.get(position));
            return mData.get(position);
        }
    }
}
