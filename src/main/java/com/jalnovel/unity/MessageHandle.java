/*
 * Wraps each result as JSON and sends it through UnitySendMessage to the game object and function
 * set by setCallbackBinding. Results sent before that call are logged and never delivered.
 */
package com.jalnovel.unity;

import com.jalnovel.utils.DebugConfig;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends each SDK result to the Unity game object and function that Unity binds.
 */
public class MessageHandle {

	/**
	 * Static and shared by every caller; null until Unity binds.
	 */
	private static CallbackBinding callbackBinding;

	/**
	 * Called from Unity with the game object and the function that get the results.
	 */
	public static void setCallbackBinding(String gameObjectName, String functionName) {
		// Each call replaces the previous binding.
		callbackBinding = new CallbackBinding(gameObjectName, functionName);
	}

	/**
	 * Sends {"type":…,"code":…,"msg":…}; before Unity binds, the result is logged and dropped.
	 */
	public static void resultCallBack(int type, int code, String msg) {
		JSONObject json = new JSONObject();
		try {
			json.put("type", type);
			json.put("code", code);
			json.put("msg", msg);
		} catch (JSONException e) {
			// On failure the JSON keeps only the keys already put and is still sent.
			DebugConfig.ept(e);
		}
		if (callbackBinding == null) {
			DebugConfig.e("no Unity callback bound, dropped " + json);
			return;
		}
		// For example, type 2, code 22 and msg "x" send {"type":2,"code":22,"msg":"x"}. With
		// org.json, a null msg leaves the "msg" key out.
		UnityPlayer.UnitySendMessage(callbackBinding.getGameObjectName(), callbackBinding.getFunctionName(), json.toString());
	}
}
