/*
 * Forwards game lifecycle and player events to the BaiduAction tracking SDK, configured from
 * juhe_config.xml. initTouFangSDKInApplication must run first: it stores the AppID that every
 * later method checks. When that ID is missing or a placeholder, each method returns after
 * logging, so the SDK is never touched. Register and pay events become SDK actions with a JSON
 * payload, while the login, role and pause/resume hooks only log. Methods that take a callback
 * report 0 before the guard, so callers get a result even when tracking is off.
 */
package com.gartavia.toufang;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.baidu.mobads.action.BaiduAction;
import com.gartavia.utils.JuHeXmlTools;

import org.json.JSONException;
import org.json.JSONObject;

public class JuHeSDKTouFangMedia_BaiDu implements IMedia{

	/**
	 * Set only by initTouFangSDKInApplication and stays null until then, which makes every guard
	 * below skip the SDK.
	 */
	private String baidu_appid;
	
	@Override
	public void initTouFangSDKInApplication(Context context) {
		Log.d("toufang", "BaiDu initTouFangSDKInApplication");

		baidu_appid = JuHeXmlTools.readXmlMsg(context, "juhe_config.xml", "JuHe_BaiDu_AppID");
		// The secret is passed through unchecked; only the AppID decides whether tracking is on.
		String baidu_appsecret = JuHeXmlTools.readXmlMsg(context, "juhe_config.xml", "JuHe_BaiDu_AppSecret");
		// Treats null, empty, the literal "null" and "0" alike as not configured, so an unfilled
		// config entry disables tracking instead of initializing the SDK.
		if (null == baidu_appid || baidu_appid.equals("") || baidu_appid.equals("null") || baidu_appid.equals("0")) {
			return;
		}
		
		// 设置日志开关
		BaiduAction.setPrintLog(true);
		// 初始化sdk，appId/appSecret
		BaiduAction.init(context, Long.parseLong(baidu_appid),baidu_appsecret);
		// 单位：秒, 设置两次启动时间间隔
		BaiduAction.setActivateInterval(context, 30);
	}

	@Override
	public void initTouFangSDK(Context context, FilterCallBack filterCallBack) {
		Log.d("toufang", "BaiDu initTouFangSDK");

		// Reported before the guard so the caller's flow continues whether or not tracking is
		// configured.
		filterCallBack.filterResult(0);

		if (null == baidu_appid || baidu_appid.equals("") || baidu_appid.equals("null") || baidu_appid.equals("0")) {
			return;
		}

		//6.0检查敏感权限
		String[] permissions = new String[1];
		permissions[0] = Manifest.permission.READ_PHONE_STATE;
		// This cast requires the context to be an Activity; the answer comes back through
		// onRequestPermissionsResult with request code 1024.
		ActivityCompat.requestPermissions((Activity) context, permissions, 1024);

		// 设置是否收集设备唯一标识，1:允许收集
		BaiduAction.setPrivacyStatus(1);

	}

	@Override
	public void register(Context context, String userid,FilterCallBack fcb) {
		Log.d("toufang", "BaiDu register, userid = " + userid);

		fcb.filterResult(0);

		if (null == baidu_appid || baidu_appid.equals("") || baidu_appid.equals("null") || baidu_appid.equals("0")) {
			return;
		}
		
		JSONObject extra = new JSONObject();
		try {
			// On JSONException the event is still sent, just without the userid field.
			extra.put("userid", userid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BaiduAction.logAction("REGISTER", extra);
	}

	@Override
	public void login(Context context, String userid) {
		Log.d("toufang", "BaiDu login, userid = " + userid);

		if (null == baidu_appid || baidu_appid.equals("") || baidu_appid.equals("null") || baidu_appid.equals("0")) {
			return;
		}

	}

	@Override
	public void roleCreate(Context context, String ServerId, String ServerName,
			String RoleId, String RoleName, String Grade, String PurchaseGold) {
		Log.d("toufang", "BaiDu roleCreate, " + ServerId+", "+ServerName+", "+RoleId+", "+RoleName+", "+Grade+", "+PurchaseGold);

		if (null == baidu_appid || baidu_appid.equals("") || baidu_appid.equals("null") || baidu_appid.equals("0")) {
			return;
		}

	}

	@Override
	public void roleLogin(Context context, String ServerId, String ServerName,
			String RoleId, String RoleName, String Grade,String PurchaseGold, FilterCallBack fcb) {
		Log.d("toufang", "BaiDu roleLogin, " + ServerId+", "+ServerName+", "+RoleId+", "+RoleName+", "+Grade+", "+PurchaseGold);

		fcb.filterResult(0);

		if (null == baidu_appid || baidu_appid.equals("") || baidu_appid.equals("null") || baidu_appid.equals("0")) {
			return;
		}

	}

	@Override
	public void roleLevelup(Context context, String ServerId, String ServerName,
			String RoleId, String RoleName, String Grade, String PurchaseGold) {
		Log.d("toufang", "BaiDu roleLevelup, " + ServerId+", "+ServerName+", "+RoleId+", "+RoleName+", "+Grade+", "+PurchaseGold);
		
		if (null == baidu_appid || baidu_appid.equals("") || baidu_appid.equals("null") || baidu_appid.equals("0")) {
			return;
		}

	}

	@Override
	public void pay(Context context, String goodsName, String Price, String OutOrderId, String PurchaseGold,
			String tb) {
		Log.d("toufang", "BaiDu pay, " + goodsName+", "+Price+", "+OutOrderId+", "+PurchaseGold+", "+tb);
		
		if (null == baidu_appid || baidu_appid.equals("") || baidu_appid.equals("null") || baidu_appid.equals("0")) {
			return;
		}

		JSONObject extra = new JSONObject();
		try {

			// Appends two zeros to the text, so a PurchaseGold of "6" is sent as "600"; Price and
			// the other arguments are only logged.
			extra.put("purchase_money", PurchaseGold+"00");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		BaiduAction.logAction("PURCHASE", extra);
	}

	@Override
	public void onPause(Context context) {
		Log.d("toufang", "BaiDu onPause");
		
		if (null == baidu_appid || baidu_appid.equals("") || baidu_appid.equals("null") || baidu_appid.equals("0")) {
			return;
		}
		
	}

	@Override
	public void onResume(Context context) {
		Log.d("toufang", "BaiDu onResume");
		
		if (null == baidu_appid || baidu_appid.equals("") || baidu_appid.equals("null") || baidu_appid.equals("0")) {
			return;
		}
		
	}

	@Override
	public void onDestroy(Context context) {
		
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("toufang", "BaiDu onRequestPermissionsResult");

        if (null == baidu_appid || baidu_appid.equals("") || baidu_appid.equals("null") || baidu_appid.equals("0")) {
            return;
        }

        // Hands the result to the SDK only when the phone-state permission is among those
        // answered; one match is enough, so the loop stops at the first.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                BaiduAction.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }
}
