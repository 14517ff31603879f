/*
 * Shows a list of image URLs full screen in a ViewPager, starting at a requested index and showing
 * a page counter. start puts the URLs and the index into the intent bundle. onGetBundle reads them
 * back before the views exist, and init builds the pager and the counter. Tapping any page
 * finishes the activity.
 */
package com.library.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.library.R;
import com.library.utils.glide.GlideUtil;

import java.util.ArrayList;

/** Full-screen pictures, swiped through; a tap closes. */
public class BigImageShowActivity extends BaseActivity {

	private static final String EXTRA_URLS = "urls";
	private static final String EXTRA_POSITION = "position";

	private ArrayList<String> mUrls;
	private int mPosition;

	public static void start(BaseActivity activity, ArrayList<String> urls, int position) {
		Bundle bundle = new Bundle();
		bundle.putStringArrayList(EXTRA_URLS, urls);
		bundle.putInt(EXTRA_POSITION, position);
		activity.startActivityTransparnet(bundle, BigImageShowActivity.class);
	}

	@Override
	protected int getViewId() {
		return R.layout.library_activity_big_image;
	}

	@Override
	protected boolean isUseBaseTitleBar() {
		return false;
	}

	@Override
	protected void onGetBundle(Bundle bundle) {
		mUrls = bundle.getStringArrayList(EXTRA_URLS);
		// A missing list becomes empty, so the pager shows no pages instead of failing on null.
		if (mUrls == null) {
			mUrls = new ArrayList<>();
		}
		// Defaults to 0 when absent.
		mPosition = bundle.getInt(EXTRA_POSITION);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		// Hides the status-bar view so the images use the whole screen.
		statusVar.setVisibility(View.GONE);
		final TextView index = findViewById(R.id.library_index);
		ViewPager pager = findViewById(R.id.library_pager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return mUrls.size();
			}

			@Override
			public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
				return view == object;
			}

			@NonNull
			@Override
			public Object instantiateItem(@NonNull ViewGroup container, int position) {
				// A new ImageView is made for each page and removed in destroyItem, so only the
				// pages the ViewPager keeps alive hold images.
				ImageView image = new ImageView(container.getContext());
				image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				GlideUtil.loadPicture(mUrls.get(position), image);
				container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				return image;
			}

			@Override
			public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
				container.removeView((View) object);
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The counter is 1-based: page index 2 of 5 formats 3 and 5 into
				// library_image_index.
				index.setText(getString(R.string.library_image_index, position + 1, mUrls.size()));
			}
		});
		// Clamps the start index into the list: with 4 URLs, a requested 9 becomes 3 and -2
		// becomes 0. With an empty list, min gives -1 and max raises it to 0.
		int position = Math.max(0, Math.min(mPosition, mUrls.size() - 1));
		pager.setCurrentItem(position);
		// Set here directly, because selecting page 0 when it is already current fires no
		// onPageSelected.
		index.setText(getString(R.string.library_image_index, position + 1, mUrls.size()));
	}
}
