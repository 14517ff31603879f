package com.library.utils.glide;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.List;

// Opens the image selector; the chosen paths come back in onActivityResult under the extra "result"
public class PictureSelectorUtil {

	private static final String RESULT = "result";

	public static void openAluamMore(Activity activity, int requestCode, int maxCount) {
		ISListConfig config = new ISListConfig.Builder().multiSelect(true).maxNum(Math.max(1, maxCount)).needCamera(false).build();
		ISNav.getInstance().toListActivity(activity, config, requestCode);
	}

	public static void openAluamOne(Activity activity, int requestCode) {
		ISListConfig config = new ISListConfig.Builder().multiSelect(false).maxNum(1).needCamera(false).build();
		ISNav.getInstance().toListActivity(activity, config, requestCode);
	}

	public static void openCamera(Activity activity, int requestCode) {
		ISNav.getInstance().toCameraActivity(activity, new ISCameraConfig.Builder().build(), requestCode);
	}

	// The list of a list selection, or the single path of a camera shot; empty when there is none
	public static List<String> getPaths(Intent data) {
		List<String> paths = new ArrayList<>();
		if (data == null) return paths;
		ArrayList<String> list = data.getStringArrayListExtra(RESULT);
		if (list != null) {
			paths.addAll(list);
		} else if (data.getStringExtra(RESULT) != null) {
			paths.add(data.getStringExtra(RESULT));
		}
		return paths;
	}
}
