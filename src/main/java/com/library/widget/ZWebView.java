/*
 * A WebView with JavaScript and file access turned on that keeps http and https links inside the
 * view. It shows the hosting BaseActivity's loading indicator while a page loads and blocks
 * network images until the page finishes. When a page finishes, it injects a script that makes
 * each image tap call the "imagelistner" bridge with that image's src. All constructors run init,
 * so every instance gets the same client and bridge.
 */
package com.library.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.library.activity.BaseActivity;

public class ZWebView extends WebView {

	public ZWebView(Context context) {
		super(context);
		init(context);
	}

	public ZWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ZWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(final Context context) {
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Other schemes return false and are left to the WebView's default handling.
				if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
					view.loadUrl(url);
					return true;
				}
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Skips all UI work once the activity is finishing. onPageFinished makes the same
				// check.
				if (context instanceof Activity && ((Activity) context).isFinishing()) {
					return;
				}
				// Images stay blocked until onPageFinished clears this flag, so text can render
				// first.
				getSettings().setBlockNetworkImage(true);
				if (context instanceof BaseActivity) {
					((BaseActivity) context).showLoading();
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if (context instanceof Activity && ((Activity) context).isFinishing()) {
					return;
				}
				getSettings().setBlockNetworkImage(false);
				if (context instanceof BaseActivity) {
					((BaseActivity) context).dismissLoading();
				}
				// Runs after every finished page because each load replaces the DOM and drops the
				// earlier onclick handlers.
				addImageClickListner();
			}

		});

		// The cast requires the context to be a BaseActivity. The name given here is what the
		// injected script calls as window.imagelistner.
		addJavascriptInterface(new ImageJavascriptInterface((BaseActivity) context), "imagelistner");
	}

	// Attaches a click handler to every <img> that passes its src to the "imagelistner" interface
	private void addImageClickListner() {
		this.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++)  "
				+ "{    objs[i].onclick=function()  "
				+ "    {          " +
				"window.imagelistner.openImage(this.src);" +
				"      " +
				"}  " +
				"" +
				"}" +
				"})()");
	}
}
