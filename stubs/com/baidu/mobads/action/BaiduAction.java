/*
 * Stand-in for Baidu's attribution SDK, which no registry here serves: it sends nothing and only
 * logs under the tag "BaiduAction" what the channel hands it.
 */
package com.baidu.mobads.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Arrays;

public class BaiduAction {

	private static final String TAG = "BaiduAction";

	public static void setPrintLog(boolean printLog) {
		Log.d(TAG, "setPrintLog " + printLog);
	}

	public static void init(Context context, long appId, String appSecret) {
		Log.d(TAG, "init " + appId + " " + appSecret);
	}

	public static void setActivateInterval(Context context, int seconds) {
		Log.d(TAG, "setActivateInterval " + seconds);
	}

	public static void setPrivacyStatus(int status) {
		Log.d(TAG, "setPrivacyStatus " + status);
	}

	public static void logAction(String type, JSONObject extra) {
		Log.d(TAG, "logAction " + type + " " + extra);
	}

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.d(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " "
				+ Arrays.toString(grantResults));
	}
}
