/*
 * Each test builds the Unity activity with Robolectric, binds the Unity callback and checks what
 * the SDK logged to Unity or to GameServiceSDK. It covers init, login, logout, extra data, pay,
 * share and settings queries. It also covers passing lifecycle events to the Huawei float window
 * and to meta-data proxies, and OneVerify's auth call. Checks read the shared log, so most look
 * for a message anywhere in it or take the last entries.
 */
package com.jalnovel.unity;

import static com.jalnovel.unity.UnityHostExample.logs;
import static com.jalnovel.unity.UnityHostExample.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.huawei.gameservice.sdk.GameServiceSDK;
import com.jalnovel.JalnoVel;
import com.jalnovel.verify.OneToken;
import com.jalnovel.verify.OneVerify;
import com.norrerio.VOLVUnityActivity;
import com.unity3d.player.UnityPlayer;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call as Unity makes it: through the game's activity, reading what reached Unity.
 */
@RunWith(RobolectricTestRunner.class)
public class JalnoVelUnityActivityTest {

	/**
	 * The price is a JSON number; pay turns it into startPay's amount=6.00, and without it no
	 * order is obtained.
	 */
	private static final String PAY = "{\"productId\":\"gems60\",\"productName\":\"60 gems\",\"productDesc\":\"60 gems\","
			+ "\"price\":6,\"productCount\":1,\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"12\","
			+ "\"notifyUrl\":\"http://localhost/notify\",\"ext\":\"r1\"}";

	/**
	 * Kept so tests can drive pause, resume, stop and destroy after start.
	 */
	private ActivityController<JalnoVelUnityActivity> controller;

	/** Starts the game's activity, binds Unity's callback and calls initSDK. */
	private JalnoVelUnityActivity start() throws Exception {
		controller = Robolectric.buildActivity(JalnoVelUnityActivity.class).setup();
		MessageHandle.setCallbackBinding("SDKManager", "OnResult");
		controller.get().initSDK();
		settle();
		return controller.get();
	}

	/** Whether a result of this type and code reached Unity, e.g. {"type":0,"code":1,... */
	static boolean reached(String result) {
		// Each Unity message is logged as the game object, the function and the JSON, separated by
		// spaces.
		for (String message : logs(UnityPlayer.TAG, 0)) {
			if (message.startsWith("SDKManager OnResult " + result)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void initSdkReachesUnity() throws Exception {
		start();
		assertTrue(reached("{\"type\":0,\"code\":1,"));
	}

	@Test
	public void loginFailsWithoutHuaweiSignAndReportsFailureAndAccountChange() throws Exception {
		JalnoVelUnityActivity activity = start();
		activity.login();
		settle();
		// With the default login answer, login fails the sign check and reports code 5.
		assertTrue(reached("{\"type\":1,\"code\":5,\"msg\":\"login auth failed check game auth sign error\"}"));

		// setLoginAnswer(7, 1, 0) makes login report "login failed 7". setLoginAnswer(0, 0, 1)
		// makes it report code 9 and leaves the user logged out.
		GameServiceSDK.setLoginAnswer(7, 1, 0);
		activity.login();
		settle();
		assertTrue(reached("{\"type\":1,\"code\":5,\"msg\":\"login failed 7\"}"));

		GameServiceSDK.setLoginAnswer(0, 0, 1);
		activity.login();
		settle();
		assertTrue(reached("{\"type\":1,\"code\":9,"));
		assertFalse(activity.isLogined());
	}

	@Test
	public void verifiedLoginKeepsUserUntilLogout() throws Exception {
		JalnoVelUnityActivity activity = start();
		// Calls onAuthResult directly to skip the server: code 4 carries the token's extension
		// "{}" as msg, and the user id becomes "42".
		JalnoVel.getInstance().onAuthResult(new OneToken("42", "Hero", "{}"));
		settle();
		assertTrue(reached("{\"type\":1,\"code\":4,\"msg\":\"{}\"}"));
		assertEquals("42", activity.getUserId_2());
		assertTrue(activity.isLogined());

		activity.logout();
		settle();
		assertFalse(activity.isLogined());
	}

	@Test
	public void submitExtraDataReachesHuawei() throws Exception {
		// Only the role name, the role level and the server name reach addPlayerInfo.
		start().submitExtraData("{\"dataType\":\"1\",\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"12\","
				+ "\"serverId\":\"s1\",\"serverName\":\"Server 1\",\"moneyNum\":\"3\",\"roleCTime\":1700000000}");
		settle();
		assertTrue(logs(GameServiceSDK.TAG, 0).contains("addPlayerInfo {gameArea=Server 1, gameRank=12, gameRole=Hero}"));
	}

	@Test
	public void payTakesServerOrderAndStaysUnpaid() throws Exception {
		JalnoVelUnityActivity activity = start();
		// The game server listens at the settings' One_AUTH_URL, so pay can get an order from it.
		GameServer.start(JalnoVel.getInstance().getSDKParams().getString("One_AUTH_URL"));
		activity.pay(PAY);
		settle();
		String startPay = logs(GameServiceSDK.TAG, 0).get(logs(GameServiceSDK.TAG, 0).size() - 1);
		// The last Huawei log entry must show amount=6.00 and a requestId of GS followed by
		// digits.
		assertTrue(startPay, startPay.matches("startPay \\{amount=6\\.00, .*requestId=GS\\d+, .*"));
		// Pay ends with code 22, and the user has not paid.
		assertTrue(reached("{\"type\":2,\"code\":22,"));

		// Without a price the order fails: code 27 and a toast.
		activity.pay(PAY.replace("\"price\":6,", ""));
		settle();
		assertTrue(reached("{\"type\":2,\"code\":27,"));
		assertEquals("获取订单失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareStartsChooserWithText() throws Exception {
		JalnoVelUnityActivity activity = start();
		// With no url the text is sent unchanged, and no imagePath makes it plain text.
		activity.share("{\"title\":\"Join\",\"text\":\"Level 12\",\"mediaType\":\"text\",\"shareTo\":\"any\"}");
		settle();
		assertTrue(reached("{\"type\":4,\"code\":54,"));
		// The chooser intent wraps the ACTION_SEND intent in EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Level 12", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void queriesAnswerFromSettingsAndHuaweiPlugin() throws Exception {
		JalnoVelUnityActivity activity = start();
		// The channel is read from the settings.
		assertEquals("huawei", activity.getChannelId());
		assertFalse(activity.isSupportLogout());
		assertTrue(activity.isSupportSubmitExtraData());
	}

	/** A plugin of Unity's, registered in the activity's meta-data. */
	public static class Proxy {
		/**
		 * Static, so it keeps the calls of this test class; only the lifecycle test reads it.
		 */
		static List<String> calls = new ArrayList<String>();

		/**
		 * Proxy has no onPause or onResume, so those events skip it without error.
		 */
		public static void onStart() {
			calls.add("onStart");
		}

		public static void onActivityResult(int requestCode, int resultCode, Intent data) {
			calls.add("onActivityResult " + requestCode);
		}
	}

	/** Registers a plugin class in the activity's meta-data, as the game's manifest does. */
	private static void registerProxy(String className) throws Exception {
		PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
		ActivityInfo info = packageManager.getActivityInfo(
				new ComponentName(RuntimeEnvironment.getApplication(), JalnoVelUnityActivity.class), PackageManager.GET_META_DATA);
		// A new bundle replaces the meta-data, so only this one class is registered.
		info.metaData = new Bundle();
		info.metaData.putString(className, "UnityPlayerActivityProxy");
		shadowOf(packageManager).addOrUpdateActivity(info);
	}

	@Test
	public void lifecycleReachesFloatWindowAndProxies() throws Exception {
		registerProxy(Proxy.class.getName());

		JalnoVelUnityActivity activity = start();
		// Pause and then resume must leave hideFloatWindow and showFloatWindow as the last two
		// Huawei log entries.
		controller.pause().resume();
		activity.onActivityResult(5, 0, null);
		List<String> huawei = logs(GameServiceSDK.TAG, 0);
		assertEquals("[hideFloatWindow, showFloatWindow]", huawei.subList(huawei.size() - 2, huawei.size()).toString());
		// onStart comes from setup and onActivityResult 5 from the direct call.
		assertEquals("[onStart, onActivityResult 5]", Proxy.calls.toString());
	}

	@Test
	public void lifecycleGoesOnWhenARegisteredProxyClassIsMissing() throws Exception {
		// A class name that cannot be loaded must not stop the activity's lifecycle or the init
		// result.
		registerProxy("com.example.RemovedPlugin");
		start();
		controller.pause().resume().stop().destroy();
		assertTrue(reached("{\"type\":0,\"code\":1,"));
	}

	@Test
	public void volvSendsOnlyPermissionRequest134ToUnity() {
		VOLVUnityActivity activity = Robolectric.buildActivity(VOLVUnityActivity.class).setup().get();
		// Request code 1 sends nothing to Unity; 134 sends to Level0 with an empty message.
		activity.onRequestPermissionsResult(1, new String[0], new int[0]);
		assertTrue(logs(UnityPlayer.TAG, 0).isEmpty());
		activity.onRequestPermissionsResult(134, new String[0], new int[0]);
		assertEquals("[Level0 onRequestPermissionsResult ]", logs(UnityPlayer.TAG, 0).toString());
	}

	@Test
	public void authGivesServerSdkIdOrEmptyToken() throws Exception {
		GameServer.start(JalnoVel.getInstance().getSDKParams().getString("One_AUTH_URL"));
		// The auth call returns the displayName as the user name and an id from the server. A JSON
		// array instead of an object gives a failed token.
		OneToken token = OneVerify.auth("{\"playerId\":\"p1\",\"displayName\":\"Hero\"}");
		assertTrue(token.isSuc());
		assertNotNull(token.getUserID());
		assertEquals("Hero", token.getUsername());
		assertFalse(OneVerify.auth("[\"p1\"]").isSuc());
	}
}
