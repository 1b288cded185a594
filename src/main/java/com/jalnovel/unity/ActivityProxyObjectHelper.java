/*
 * Reads the activity's manifest meta-data once and collects each key whose value is
 * "UnityPlayerActivityProxy" as a class name. Each public method below then forwards its event by
 * reflection to a public static method with the same name and exact parameter types on every
 * collected class. Classes without a matching method are skipped silently. Any other failure is
 * logged, and the loop moves on to the next class. Key events return whether any proxy returned
 * true.
 */
package com.jalnovel.unity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jalnovel.utils.DebugConfig;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands the activity's events on to Unity's other Android plugins: each class that the activity's
 * meta-data registers with the value "UnityPlayerActivityProxy" gets a call of its public static
 * method of the same name and parameters, when it has one.
 */
public class ActivityProxyObjectHelper {

	private static final String PROXY_VALUE = "UnityPlayerActivityProxy";

	/**
	 * Filled only by the constructor; events are sent to the classes in this list's order.
	 */
	private List<Class<?>> proxyClasses = new ArrayList<Class<?>>();

	/**
	 * One registered class that cannot be loaded makes the whole constructor throw, leaving no
	 * helper at all.
	 */
	public ActivityProxyObjectHelper(Activity activity) throws PackageManager.NameNotFoundException, ClassNotFoundException {
		ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
		if (info.metaData != null) {
			for (String name : info.metaData.keySet()) {
				// The meta-data key is the class name and the value is the marker; any other value
				// is ignored.
				if (PROXY_VALUE.equals(info.metaData.get(name))) {
					proxyClasses.add(Class.forName(name));
				}
			}
		}
	}

	/**
	 * Gives true when any proxy's method returned true.
	 */
	private boolean invoke(String methodName, Class<?>[] parameterTypes, Object... args) {
		// Every proxy is called even after one returns true, and the results are ORed together.
		boolean handled = false;
		for (Class<?> proxyClass : proxyClasses) {
			try {
				// getMethod finds only public methods, inherited ones included, whose parameter
				// types match exactly.
				Method method = proxyClass.getMethod(methodName, parameterTypes);
				// A matching instance method is skipped, because there is no object to call it on.
				if (Modifier.isStatic(method.getModifiers())) {
					// A void method gives null, and a Boolean false gives false, so only a real
					// true marks the event as handled.
					handled |= Boolean.TRUE.equals(method.invoke(null, args));
				}
			} catch (NoSuchMethodException e) {
				// this proxy does not take the event
			} catch (Exception e) {
				// A throwing proxy is logged and does not stop the proxies after it.
				DebugConfig.e("proxy " + proxyClass.getName() + "." + methodName + " failed", e);
			}
		}
		return handled;
	}

	public void onCreate(Bundle savedInstanceState) {
		invoke("onCreate", new Class<?>[]{Bundle.class}, savedInstanceState);
	}

	/**
	 * For example, "onStart" calls each proxy's no-argument static onStart().
	 */
	public void invokeZeroParameterMethod(String methodName) {
		invoke(methodName, new Class<?>[0]);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		invoke("onActivityResult", new Class<?>[]{int.class, int.class, Intent.class}, requestCode, resultCode, data);
	}

	public void onNewIntent(Intent intent) {
		invoke("onNewIntent", new Class<?>[]{Intent.class}, intent);
	}

	public void onSaveInstanceState(Bundle outState) {
		invoke("onSaveInstanceState", new Class<?>[]{Bundle.class}, outState);
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		invoke("onRestoreInstanceState", new Class<?>[]{Bundle.class}, savedInstanceState);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		invoke("onConfigurationChanged", new Class<?>[]{Configuration.class}, newConfig);
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		// The proxy method must declare primitive boolean; a method taking Boolean does not match.
		invoke("onWindowFocusChanged", new Class<?>[]{boolean.class}, hasFocus);
	}

	/**
	 * True means some proxy consumed the key, so the caller can stop passing it on.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return invoke("onKeyDown", new Class<?>[]{int.class, KeyEvent.class}, keyCode, event);
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return invoke("onKeyUp", new Class<?>[]{int.class, KeyEvent.class}, keyCode, event);
	}

	public void onTrimMemory(int level) {
		invoke("onTrimMemory", new Class<?>[]{int.class}, level);
	}
}
