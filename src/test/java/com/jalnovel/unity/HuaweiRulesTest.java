/*
 * Drives HuaweiSDK directly after a real initSDK. The tests cover a missing network, the mapping
 * from pay answers to result codes, and the string built for signing. The pay helper sets the
 * answer GameServiceSDK gives before each pay, so the answers stay separate from one another.
 */
package com.jalnovel.unity;

import static com.jalnovel.unity.UnityHostExample.settle;
import static com.jalnovel.unity.JalnoVelUnityActivityTest.reached;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.huawei.gameservice.sdk.GameServiceSDK;
import com.jalnovel.HuaweiSDK;
import com.jalnovel.PayParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The rules of HuaweiSDK that login and pay rest on. In a JVM of its own, as it sets the Huawei
 * stand-in's pay answer.
 */
@RunWith(RobolectricTestRunner.class)
public class HuaweiRulesTest {

	/**
	 * Binding before initSDK lets the init result reach Unity, and settle makes sure init has
	 * finished before any test step.
	 */
	private JalnoVelUnityActivity start() throws Exception {
		JalnoVelUnityActivity activity = Robolectric.buildActivity(JalnoVelUnityActivity.class).setup().get();
		MessageHandle.setCallbackBinding("SDKManager", "OnResult");
		activity.initSDK();
		settle();
		return activity;
	}

	/**
	 * The map becomes GameServiceSDK's answer to the next startPay.
	 */
	private void pay(JalnoVelUnityActivity activity, String returnCode, String errMsg) throws Exception {
		Map<String, String> answer = new HashMap<String, String>();
		answer.put("returnCode", returnCode);
		answer.put("errMsg", errMsg);
		answer.put("sign", "c2lnbg==");
		GameServiceSDK.setPayAnswer(answer);
		HuaweiSDK.getInstance().pay(activity, payParams());
		settle();
	}

	/**
	 * Only the price and order number are set; the rest stay null or 0.
	 */
	private static PayParams payParams() {
		PayParams params = new PayParams();
		params.setPrice("6");
		params.setOrderNo("o1");
		return params;
	}

	@Test
	public void loginAndPayWithoutNetworkReportNoNetwork() throws Exception {
		JalnoVelUnityActivity activity = start();
		// With no active network, SDKTools.isNetworkAvailable gives false.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		activity.login();
		settle();
		// Without a network, login reports type 1 code 0 and pay reports type 2 code 0.
		assertTrue(reached("{\"type\":1,\"code\":0,"));
		HuaweiSDK.getInstance().pay(activity, payParams());
		settle();
		assertTrue(reached("{\"type\":2,\"code\":0,"));
	}

	@Test
	public void payAnswersMapToCodes() throws Exception {
		JalnoVelUnityActivity activity = start();
		// returnCode 30002 gives code 24 and passes errMsg through as msg. returnCode 0 gives code
		// 28 with "success" but code 22 with "cancelled", so errMsg decides between those two.
		pay(activity, "30002", "timeout");
		assertTrue(reached("{\"type\":2,\"code\":24,\"msg\":\"timeout\"}"));
		pay(activity, "0", "success");
		assertTrue(reached("{\"type\":2,\"code\":28,"));
		pay(activity, "0", "cancelled");
		assertTrue(reached("{\"type\":2,\"code\":22,\"msg\":\"cancelled\"}"));
	}

	@Test
	public void signDataIsSortedWithoutSignAndNulls() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("c", "3");
		params.put("sign", "s");
		params.put("a", null);
		params.put("b", "2");
		// "sign" and the null "a" are dropped, and the remaining keys are sorted and joined: c=3
		// and b=2 become "b=2&c=3".
		assertEquals("b=2&c=3", HuaweiSDK.getSignData(params));
	}
}
