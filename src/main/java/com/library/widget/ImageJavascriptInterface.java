package com.library.widget;

import android.webkit.JavascriptInterface;

import com.library.activity.BaseActivity;
import com.library.activity.BigImageShowActivity;

import java.util.ArrayList;

/** The "imagelistner" object of ZWebView: a tapped picture of the page opens full screen. */
public class ImageJavascriptInterface {

	private final BaseActivity mActivity;

	public ImageJavascriptInterface(BaseActivity activity) {
		mActivity = activity;
	}

	@JavascriptInterface
	public void openImage(final String img) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ArrayList<String> urls = new ArrayList<>();
				urls.add(img);
				BigImageShowActivity.start(mActivity, urls, 0);
			}
		});
	}
}
