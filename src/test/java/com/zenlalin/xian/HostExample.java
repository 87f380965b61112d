/*
 * Drives the Baidu channel through one whole host session in order: application init, activity
 * init, account and role events, payment, lifecycle, the answer to the permission request, and
 * destroy. Log output is streamed to standard out and the callback prints each result, so the
 * channel's behaviour is read from the console rather than asserted.
 */
package com.zenlalin.xian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.gartavia.toufang.FilterCallBack;
import com.gartavia.toufang.IMedia;
import com.gartavia.toufang.JuHeSDKTouFangMedia_BaiDu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

/** Plays the app's attribution host and prints what the channel does; asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	@Test
	public void run() {
		// Set before any channel call so init's log lines reach the console too.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FilterCallBack callBack = result -> System.out.println("filterResult " + result);
		IMedia media = new JuHeSDKTouFangMedia_BaiDu();

		media.initTouFangSDKInApplication(RuntimeEnvironment.getApplication());
		media.initTouFangSDK(activity, callBack);
		media.register(activity, "user1001", callBack);
		media.login(activity, "user1001");
		media.roleCreate(activity, "1", "Server 1", "r42", "Hero", "1", "0");
		media.roleLogin(activity, "1", "Server 1", "r42", "Hero", "1", "0", callBack);
		media.roleLevelup(activity, "1", "Server 1", "r42", "Hero", "2", "0");
		media.pay(activity, "60 gems", "6", "order-1", "6", "");
		media.onPause(activity);
		media.onResume(activity);
		// The request read here is the one initTouFangSDK made; its code and permissions are
		// passed back unchanged below.
		PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		System.out.println("requestPermissions " + request.requestedPermissions[0] + " " + request.requestCode);
		// all granted (PackageManager.PERMISSION_GRANTED is 0)
		media.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
				new int[request.requestedPermissions.length]);
		media.onDestroy(activity);
	}
}
