/*
 * Starts Glide image loads into ImageViews with a request scope chosen so that a finished activity
 * does not break the load; init stores the application context used for that fallback.
 */
package com.library.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideUtil {

	private static Context sContext;

	public static void init(Context context) {
		sContext = context.getApplicationContext();
	}

	// Loads bound to the view's activity; the application context when it is gone (or not an activity)
	private static RequestManager with(ImageView view) {
		Context context = view.getContext();
		// Glide refuses to start a load for a destroyed activity, so destroyed and finishing
		// activities and non-activity contexts use the application scope, whose loads are not
		// stopped with any screen.
		if (context instanceof Activity && !((Activity) context).isDestroyed() && !((Activity) context).isFinishing()) {
			return Glide.with(view);
		}
		return Glide.with(sContext != null ? sContext : context.getApplicationContext());
	}

	public static void loadPicture(String url, ImageView imageView) {
		with(imageView).load(url).into(imageView);
	}

	public static void loadPicture(String url, ImageView imageView, @DrawableRes int placeholder) {
		// One drawable serves as the placeholder while loading, on error and for a null url.
		with(imageView).load(url).placeholder(placeholder).error(placeholder).fallback(placeholder).into(imageView);
	}

	public static void loadPicture(@DrawableRes int resId, ImageView imageView) {
		with(imageView).load(resId).into(imageView);
	}

	// scaleTransformation (CenterCrop/CenterInside) first, then corners of radius px
	public static void loadRoundPicture(String url, ImageView imageView, int radius, BitmapTransformation scaleTransformation, @DrawableRes int placeholder) {
		// Transforms apply in order, so the corners are cut after cropping; RoundedCorners needs a
		// positive radius, so 0 or less becomes 1 px.
		with(imageView).load(url).transform(scaleTransformation, new RoundedCorners(Math.max(1, radius)))
				.placeholder(placeholder).error(placeholder).fallback(placeholder).into(imageView);
	}
}
