/*
 * Drives the activity by reflection under Robolectric. After setup it binds SDKManager.OnResult as
 * the callback and starts the local game server on the One_AUTH_URL port. It then runs the calls
 * file line by line. After each call, settle runs the queued work, and only then are the log
 * entries and the toast newer than the previous call printed.
 */
package com.jalnovel.unity;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.widget.Toast;

import com.huawei.gameservice.sdk.GameServiceSDK;
import com.jalnovel.JalnoVel;
import com.unity3d.player.UnityPlayer;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Does Unity's part, which can't run here: starts the game's activity, binds the results as a
 * scene would, and calls the activity's public methods listed in the calls file (-Dcalls, default
 * example/calls.txt), one "method [argument]" a line. Prints each call, its return value, what
 * reached Unity and the Huawei stand-in, and each new toast.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	/**
	 * Runs what the main thread and the pay task have left to do; 10 s at most.
	 */
	static void settle() throws InterruptedException {
		// Counts AsyncTask jobs still running. It is raised before a job is handed to the pool, so
		// a job that was just queued but has not started still holds the loop below open.
		final AtomicInteger tasks = new AtomicInteger();
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			@Override
			public void execute(final Runnable task) {
				tasks.incrementAndGet();
				AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
					@Override
					public void run() {
						try {
							task.run();
						} finally {
							tasks.decrementAndGet();
						}
					}
				});
			}
		});
		// 500 rounds of 20 ms give the 10 s cap. On timeout it returns without notice, so later
		// output may lack late results.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (tasks.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
				return;
			}
			Thread.sleep(20);
		}
	}

	/**
	 * The messages logged under a stand-in's tag, from the given index on.
	 */
	static List<String> logs(String tag, int from) {
		List<String> messages = new ArrayList<String>();
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
		// A from at or past the list size gives an empty list.
		for (int i = from; i < items.size(); i++) {
			messages.add(items.get(i).msg);
		}
		return messages;
	}

	@Test
	public void run() throws Exception {
		JalnoVelUnityActivity activity = Robolectric.buildActivity(JalnoVelUnityActivity.class).setup().get();
		MessageHandle.setCallbackBinding("SDKManager", "OnResult");
		GameServer.start(JalnoVel.getInstance().getSDKParams().getString("One_AUTH_URL"));

		// unity and huawei hold the log counts already printed, so each call shows only newer
		// entries. huawei starts past what setup logged; unity starts at 0, so messages sent
		// during setup print with the first call.
		int unity = 0, huawei = logs(GameServiceSDK.TAG, 0).size();
		Toast toast = null;
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			// Limit 2 keeps spaces inside the argument: "foo a b" gives method foo and argument "a
			// b".
			String[] call = line.trim().split(" ", 2);
			System.out.println("> " + line.trim());
			Method method = null;
			// Matches by name and argument count only. If overloads tie, the last one getMethods
			// lists wins, and that order is not fixed.
			for (Method m : JalnoVelUnityActivity.class.getMethods()) {
				if (m.getName().equals(call[0]) && m.getParameterTypes().length == call.length - 1) {
					method = m;
				}
			}
			if (method == null) {
				System.out.println("  no such method");
				continue;
			}
			// For a boolean parameter, anything but "true" in any case is false. Other parameter
			// types get the raw String, and invoke throws if they can't take it.
			Object[] args = call.length == 1 ? new Object[0]
					: new Object[]{method.getParameterTypes()[0] == boolean.class ? Boolean.parseBoolean(call[1]) : call[1]};
			Object value = method.invoke(activity, args);
			settle();
			if (method.getReturnType() != void.class) {
				System.out.println("  returns " + value);
			}
			for (String message : logs(GameServiceSDK.TAG, huawei)) {
				System.out.println("  huawei: " + message);
			}
			for (String message : logs(UnityPlayer.TAG, unity)) {
				System.out.println("  unity: " + message);
			}
			// Compares toast objects rather than text, so a new toast with the same text still
			// prints.
			if (ShadowToast.getLatestToast() != toast) {
				toast = ShadowToast.getLatestToast();
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			}
			huawei = logs(GameServiceSDK.TAG, 0).size();
			unity = logs(UnityPlayer.TAG, 0).size();
		}
	}
}
