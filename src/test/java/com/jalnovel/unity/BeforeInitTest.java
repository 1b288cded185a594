/*
 * Calls login, pay and share through the activity without initSDK and checks that types 0, 2 and 4
 * each receive code 3.
 */
package com.jalnovel.unity;

import static com.jalnovel.unity.UnityHostExample.settle;
import static com.jalnovel.unity.JalnoVelUnityActivityTest.reached;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Before initSDK no plugin is loaded: each facade reports code 3 on its own channel. In a JVM of
 * its own, as the SDK's singletons keep their plugins.
 */
@RunWith(RobolectricTestRunner.class)
public class BeforeInitTest {

	@Test
	public void callsBeforeInitReportUninit() throws Exception {
		JalnoVelUnityActivity activity = Robolectric.buildActivity(JalnoVelUnityActivity.class).setup().get();
		// Binds first so results reach the Unity log rather than being dropped.
		MessageHandle.setCallbackBinding("SDKManager", "OnResult");
		activity.login();
		activity.pay("{}");
		activity.share("{\"text\":\"Level 12\",\"mediaType\":\"text\",\"shareTo\":\"any\"}");
		// Runs the posted main-thread work so the results have been sent before the checks.
		settle();
		// reached matches by prefix, so only the type and code are checked here.
		assertTrue(reached("{\"type\":0,\"code\":3,"));
		assertTrue(reached("{\"type\":2,\"code\":3,"));
		assertTrue(reached("{\"type\":4,\"code\":3,"));
	}
}
