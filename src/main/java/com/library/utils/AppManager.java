/*
 * Keeps one process-wide list of activities in the order they were added, so any code can reach
 * the newest live activity or finish all instances of a class.
 */
package com.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {

	private static final AppManager INSTANCE = new AppManager();
	private final List<Activity> mActivityList = new ArrayList<>();

	private AppManager() {
	}

	public static AppManager getInstance() {
		return INSTANCE;
	}

	public void addActivity(Activity activity) {
		// Null and repeated adds are ignored.
		if (activity != null && !mActivityList.contains(activity)) {
			mActivityList.add(activity);
		}
	}

	public void removeActivity(Activity activity) {
		mActivityList.remove(activity);
	}

	public List<Activity> getActivityList() {
		// The live list itself is returned, so changes made by callers change the registry.
		return mActivityList;
	}

	// The most recently added activity that is not finishing, or null
	public Activity getAtLastActivity() {
		for (int i = mActivityList.size() - 1; i >= 0; i--) {
			Activity activity = mActivityList.get(i);
			if (!activity.isFinishing()) {
				return activity;
			}
		}
		return null;
	}

	// Finishes every live instance of the class
	public void finishActivity(Class<?> cls) {
		// Loops over a copy because matches are removed from the list inside the loop; the class
		// must match exactly, so subclasses are kept.
		for (Activity activity : new ArrayList<>(mActivityList)) {
			if (activity.getClass().equals(cls)) {
				mActivityList.remove(activity);
				activity.finish();
			}
		}
	}
}
