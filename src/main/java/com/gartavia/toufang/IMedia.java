/*
 * Contract for one tracking channel of the attribution host. The host shown here calls
 * initTouFangSDKInApplication with the application context first. It then calls initTouFangSDK
 * with an activity, followed by account, role, payment and lifecycle events. initTouFangSDK,
 * register and roleLogin answer through the FilterCallBack passed in.
 */
package com.gartavia.toufang;

import android.content.Context;

/**
 * A tracking channel, loaded and called by the app's attribution host.
 */
public interface IMedia {

	void initTouFangSDKInApplication(Context context);

	void initTouFangSDK(Context context, FilterCallBack filterCallBack);

	void register(Context context, String userid, FilterCallBack fcb);

	void login(Context context, String userid);

	void roleCreate(Context context, String ServerId, String ServerName,
			String RoleId, String RoleName, String Grade, String PurchaseGold);

	void roleLogin(Context context, String ServerId, String ServerName,
			String RoleId, String RoleName, String Grade, String PurchaseGold, FilterCallBack fcb);

	void roleLevelup(Context context, String ServerId, String ServerName,
			String RoleId, String RoleName, String Grade, String PurchaseGold);

	/**
	 * Amounts arrive as strings; the Baidu channel test expects a Price of "6" to be sent as
	 * purchase money "600".
	 */
	void pay(Context context, String goodsName, String Price, String OutOrderId, String PurchaseGold,
			String tb);

	void onPause(Context context);

	void onResume(Context context);

	void onDestroy(Context context);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
