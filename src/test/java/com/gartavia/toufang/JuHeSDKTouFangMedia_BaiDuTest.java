/*
 * Robolectric tests of the Baidu channel that read its effects from two places: the BaiduAction
 * stub's log lines under tag "BaiduAction", and the ints its callbacks report into results. Most
 * tests call start() first, which runs the application-level init and then clears the log so
 * assertions see only the calls under test. The channel-off test skips that init and expects
 * nothing sent.
 */
package com.gartavia.toufang;

import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.gartavia.utils.JuHeXmlTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JuHeSDKTouFangMedia_BaiDuTest {

	private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
	private final Context app = RuntimeEnvironment.getApplication();
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final IMedia media = new JuHeSDKTouFangMedia_BaiDu();
	private final List<Integer> results = new ArrayList<>();
	/**
	 * Appends each reported result, so tests can check both how many callbacks fired and their
	 * values.
	 */
	private final FilterCallBack cb = results::add;

	private void start() {
		media.initTouFangSDKInApplication(app);
		// Clearing here keeps init's three BaiduAction lines, and any toufang lines it wrote, out
		// of later assertions.
		ShadowLog.clear();
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(toList());
	}

	@Test
	public void applicationStartInitsBaiduFromConfig() {
		media.initTouFangSDKInApplication(app);
		assertEquals(asList("setPrintLog true", "init 12345 sample_secret", "setActivateInterval 30"),
				logs("BaiduAction"));
	}

	@Test
	public void channelOffReleasesCallbacksAndSendsNothing() {
		media.initTouFangSDK(activity, cb);
		media.register(activity, "u1", cb);
		// Each of the three callback-taking calls is expected to report 0 even with the channel
		// off, and even the permission result is not forwarded.
		media.roleLogin(activity, "s", "S", "r", "R", "1", "6", cb);
		media.pay(activity, "gem", "6", "o", "6", "");
		media.onRequestPermissionsResult(1024, new String[] {PHONE}, new int[] {0});
		assertEquals(asList(0, 0, 0), results);
		assertEquals(asList(), logs("BaiduAction"));
	}

	@Test
	public void activityStartRequestsPhoneStateAndPrivacy() {
		start();
		media.initTouFangSDK(activity, cb);
		// Reads the permission request the activity's shadow recorded from initTouFangSDK: code
		// 1024 for READ_PHONE_STATE.
		PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(1024, request.requestCode);
		assertArrayEquals(new String[] {PHONE}, request.requestedPermissions);
		assertEquals(asList(0), results);
		assertEquals(asList("setPrivacyStatus 1"), logs("BaiduAction"));
	}

	@Test
	public void registerAndPayLogActions() {
		start();
		media.register(activity, "u1", cb);
		// A Price of "6" is expected as purchase_money "600"; the other pay arguments do not
		// appear in the event.
		media.pay(activity, "gem", "6", "o", "6", "");
		assertEquals(asList(0), results);
		assertEquals(asList("logAction REGISTER {\"userid\":\"u1\"}", "logAction PURCHASE {\"purchase_money\":\"600\"}"),
				logs("BaiduAction"));
	}

	@Test
	public void permissionResultForwardedOnceOnlyWithPhoneState() {
		start();
		media.onRequestPermissionsResult(7, new String[] {"a"}, new int[] {0});
		// Forwarding hinges on READ_PHONE_STATE being among the permissions, not on code 1024:
		// code 7 without it is dropped, and code 9 with it twice is forwarded once with both
		// arrays unchanged, including the denied -1.
		media.onRequestPermissionsResult(9, new String[] {"a", PHONE, PHONE}, new int[] {-1, 0, 0});
		assertEquals(asList("onRequestPermissionsResult 9 [a, " + PHONE + ", " + PHONE + "] [-1, 0, 0]"),
				logs("BaiduAction"));
	}

	@Test
	public void roleLoginAndLogOnlyHooksSendNothing() {
		start();
		media.login(activity, "u1");
		media.roleCreate(activity, "s", "S", "r", "R", "1", "6");
		media.roleLogin(activity, "s", "S", "r", "R", "1", "6", cb);
		media.roleLevelup(activity, "s", "S", "r", "R", "2", "6");
		media.onPause(activity);
		media.onResume(activity);
		assertEquals(asList(0), results);
		assertEquals(asList(), logs("BaiduAction"));
		// Each of the six hooks writes one toufang line yet sends nothing to BaiduAction.
		assertEquals(6, logs("toufang").size());
	}

	@Test
	public void readXmlMsgIsNullForMissingKeyOrFile() {
		assertNull(JuHeXmlTools.readXmlMsg(app, "juhe_config.xml", "JuHe_None"));
		// A missing file throws inside readXmlMsg, is caught and logged, and gives null just like
		// a missing key.
		assertNull(JuHeXmlTools.readXmlMsg(app, "none.xml", "JuHe_BaiDu_AppID"));
	}
}
