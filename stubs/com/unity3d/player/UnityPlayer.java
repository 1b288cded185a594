/*
 * Only logs each message, while Unity's UnitySendMessage delivers it to a scene object.
 */
package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for Unity's player: no scene runs here, so each message sent to Unity is logged under
 * the tag "UnityPlayer" as "gameObject method message".
 */
public class UnityPlayer {
	public static final String TAG = "UnityPlayer";

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i(TAG, gameObject + " " + method + " " + message);
	}
}
