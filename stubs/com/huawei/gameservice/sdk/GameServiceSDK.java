/*
 * Answers each call at once on the caller's thread through the given handler and logs it under
 * TAG. Login returns test-settable codes and a SHA256withRSA sign made with a fresh RSA key on
 * each call, so no stored key can verify it. Payments return payAnswer, which defaults to
 * returnCode -1. init answers -1 only when getGameSign gives null.
 */
package com.huawei.gameservice.sdk;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import com.huawei.gameservice.sdk.control.GameEventHandler;
import com.huawei.gameservice.sdk.model.PayResult;
import com.huawei.gameservice.sdk.model.Result;
import com.huawei.gameservice.sdk.model.UserResult;

import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for Huawei's game service SDK, a sign-in and billing service that is not here. It
 * answers at once through the handler it is given and logs what it was asked under the tag
 * "GameServiceSDK". It holds no Huawei key: its login sign is made with a key of its own, which the
 * game's check refuses, and every payment stays unpaid. Only a test's own call sets other answers.
 */
public class GameServiceSDK {
	public static final String TAG = "GameServiceSDK";

	/** The one player of this device. */
	private static final String PLAYER_ID = UUID.randomUUID().toString().replace("-", "").substring(0, 12);

	private static String appId;
	private static int loginRtnCode = 0;
	private static int loginIsAuth = 1;
	private static int loginIsChange = 0;
	private static Map<String, String> payAnswer = unpaid();

	private static Map<String, String> unpaid() {
		Map<String, String> answer = new HashMap<String, String>();
		answer.put("returnCode", "-1");
		answer.put("errMsg", "unpaid: no billing service here");
		return answer;
	}

	/** For tests: the next logins answer these values. */
	public static void setLoginAnswer(int rtnCode, int isAuth, int isChange) {
		loginRtnCode = rtnCode;
		loginIsAuth = isAuth;
		loginIsChange = isChange;
	}

	/** For tests: the next payments answer this result map. */
	public static void setPayAnswer(Map<String, String> answer) {
		payAnswer = answer;
	}

	public static void init(Activity activity, String appId, String cpId, String providerAuthority,
			GameEventHandler handler) {
		GameServiceSDK.appId = appId;
		String sign = handler.getGameSign(appId, cpId, String.valueOf(System.currentTimeMillis()));
		Log.i(TAG, "init appId=" + appId + " cpId=" + cpId + " provider=" + providerAuthority);
		answer(handler, sign != null ? 0 : -1);
	}

	public static void checkUpdate(Activity activity, GameEventHandler handler) {
		Log.i(TAG, "checkUpdate");
		answer(handler, 0);
	}

	public static void login(Activity activity, GameEventHandler handler, int forceLogin) {
		UserResult result = new UserResult();
		result.rtnCode = loginRtnCode;
		result.isAuth = loginIsAuth;
		result.isChange = loginIsChange;
		result.ts = String.valueOf(System.currentTimeMillis());
		result.playerId = PLAYER_ID;
		result.displayName = "Player " + PLAYER_ID;
		result.gameAuthSign = signWithOwnKey(appId + result.ts + result.playerId);
		Log.i(TAG, "login " + result);
		handler.onResult(result);
	}

	public static void addPlayerInfo(Activity activity, Map<String, String> playerInfo, GameEventHandler handler) {
		Log.i(TAG, "addPlayerInfo " + new TreeMap<String, String>(playerInfo));
		answer(handler, 0);
	}

	public static void startPay(Activity activity, Map<String, Object> payInfo, GameEventHandler handler) {
		Log.i(TAG, "startPay " + new TreeMap<String, Object>(payInfo));
		handler.onResult(new PayResult(payAnswer));
	}

	public static void showFloatWindow(Activity activity) {
		Log.i(TAG, "showFloatWindow");
	}

	public static void hideFloatWindow(Activity activity) {
		Log.i(TAG, "hideFloatWindow");
	}

	public static void destroy(Activity activity) {
		Log.i(TAG, "destroy");
	}

	private static void answer(GameEventHandler handler, int rtnCode) {
		Result result = new Result();
		result.rtnCode = rtnCode;
		handler.onResult(result);
	}

	/** A SHA256withRSA sign made with a key of this stand-in's, not Huawei's. */
	private static String signWithOwnKey(String data) {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			PrivateKey key = generator.generateKeyPair().getPrivate();
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initSign(key);
			signature.update(data.getBytes("UTF-8"));
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
