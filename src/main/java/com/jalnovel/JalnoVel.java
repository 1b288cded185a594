/*
 * Keeps the process-wide SDK state: the settings read from assets, the current activity, the
 * game's result listener and an activity callback. Results from plugins pass through onInitResult,
 * onUserResult, onPayResult and onShareResult to the listener. Each lifecycle method is passed to
 * the activity callback. Expected order: onAppAttachBaseContext loads the settings, setContext and
 * setSDKListener follow, then init. onAuthResult and onLogoutResult keep the logged-in user and
 * OneUser's login flag in step.
 */
package com.jalnovel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.jalnovel.plugin.OnePay;
import com.jalnovel.plugin.OneShare;
import com.jalnovel.plugin.OneUser;
import com.jalnovel.utils.DebugConfig;
import com.jalnovel.verify.OneToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The SDK singleton: holds the settings, the game's activity and its listener, and hands the
 * application and activity events on.
 */
public class JalnoVel {

	/**
	 * Settings file in assets, read when the application attaches its base context.
	 */
	private static final String CONFIG_FILE = "developer_config.properties";

	/**
	 * Created on first use by getInstance and never replaced.
	 */
	private static JalnoVel instance;

	/**
	 * PluginFactory passes this activity to each plugin's constructor, so setContext must come
	 * before init.
	 */
	private Activity context;
	/**
	 * Set only by onAppAttachBaseContext; the setting getters below depend on it having run.
	 */
	private SDKParams developInfo;
	private IJalnoVelListener listener;
	private IActivityCallback activityCallback;

	/**
	 * Set by a successful onAuthResult and cleared by onLogoutResult; null while no user is logged
	 * in.
	 */
	private String sdkUserID;
	private String sdkUsername;

	private JalnoVel() {

	}

	public static JalnoVel getInstance() {
		if (null == instance) {
			instance = new JalnoVel();
		}
		return instance;
	}

	public void onAppAttachBaseContext(Application application, Context base) {
		Properties properties = new Properties();
		// A missing or unreadable asset is only logged, and the properties stay empty.
		try {
			InputStream in = base.getAssets().open(CONFIG_FILE);
			properties.load(new InputStreamReader(in, "UTF-8"));
			in.close();
		} catch (Exception e) {
			DebugConfig.ept(e);
		}
		// Always assigned, even after a failure, so every lookup on an empty file gives null
		// rather than failing here.
		developInfo = new SDKParams(properties);
	}

	/**
	 * The Huawei channel has nothing to do when the application is created.
	 */
	public void onAppCreate(Application application) {
	}

	/**
	 * Nor when its configuration changes.
	 */
	public void onAppConfigurationChanged(Application application, Configuration newConfig) {
	}

	public SDKParams getSDKParams() {
		return developInfo;
	}

	public void setContext(Activity context) {
		this.context = context;
	}

	public Activity getContext() {
		return context;
	}

	public void setSDKListener(IJalnoVelListener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(IActivityCallback callback) {
		this.activityCallback = callback;
	}

	/**
	 * Loads the user, pay and share plugins; creating the user plugin starts the SDK init.
	 */
	public void init(Activity context) {
		OneUser.getInstance().init();
		OnePay.getInstance().init();
		OneShare.getInstance().init();
	}

	public void runOnMainThread(Runnable runnable) {
		// Always posts, even when already on the main thread, so the runnable runs later and never
		// inside the caller's frame.
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public String getAppID() {
		// Reads the settings file key One_APP_ID; null when the key is absent.
		return developInfo.getString("One_APP_ID");
	}

	public String getCurrChannel() {
		return developInfo.getString("One_CHANNEL");
	}

	public String getSDKVersionCode() {
		return developInfo.getString("One_SDK_VERSION_CODE");
	}

	public String getPayNotifyUrl() {
		return developInfo.getString("One_PAY_NOTIFY_URL");
	}

	public String getSDKUserID() {
		return sdkUserID;
	}

	public String getSDKUsername() {
		return sdkUsername;
	}

	/**
	 * With no listener set, the result is dropped.
	 */
	public void onInitResult(int code, String msg) {
		if (listener != null) {
			listener.onInitResult(code, msg);
		}
	}

	public void onUserResult(int code, String msg) {
		if (listener != null) {
			listener.onUserResult(code, msg);
		}
	}

	public void onPayResult(int code, String msg) {
		if (listener != null) {
			listener.onPayResult(code, msg);
		}
	}

	public void onShareResult(int code, String msg) {
		if (listener != null) {
			listener.onShareResult(code, msg);
		}
	}

	/**
	 * A successful token logs the user in and hands the token's extension to the game.
	 */
	public void onAuthResult(OneToken token) {
		// The user fields are stored before the result goes out, so a listener reading
		// getSDKUserID during CODE_LOGIN_SUCCESS already sees the new user.
		if (token.isSuc()) {
			sdkUserID = token.getUserID();
			sdkUsername = token.getUsername();
			OneUser.getInstance().setLogined(true);
			onUserResult(OneCode.CODE_LOGIN_SUCCESS, token.getExtension());
		} else {
			onUserResult(OneCode.CODE_LOGIN_FAIL, "login auth failed");
		}
	}

	public void onLogoutResult() {
		// Clears the user before reporting, so the listener sees no user by the time it gets
		// CODE_LOGOUT_SUCCESS.
		sdkUserID = null;
		sdkUsername = null;
		OneUser.getInstance().setLogined(false);
		onUserResult(OneCode.CODE_LOGOUT_SUCCESS, "logout success");
	}

	/**
	 * Each lifecycle method is a no-op until setActivityCallback has been called.
	 */
	public void onCreate() {
		if (activityCallback != null) {
			activityCallback.onCreate();
		}
	}

	public void onStart() {
		if (activityCallback != null) {
			activityCallback.onStart();
		}
	}

	public void onRestart() {
		if (activityCallback != null) {
			activityCallback.onRestart();
		}
	}

	public void onResume() {
		if (activityCallback != null) {
			activityCallback.onResume();
		}
	}

	public void onPause() {
		if (activityCallback != null) {
			activityCallback.onPause();
		}
	}

	public void onStop() {
		if (activityCallback != null) {
			activityCallback.onStop();
		}
	}

	public void onDestroy() {
		if (activityCallback != null) {
			activityCallback.onDestroy();
		}
	}

	public void onNewIntent(Intent intent) {
		if (activityCallback != null) {
			activityCallback.onNewIntent(intent);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (activityCallback != null) {
			activityCallback.onActivityResult(requestCode, resultCode, data);
		}
	}
}
