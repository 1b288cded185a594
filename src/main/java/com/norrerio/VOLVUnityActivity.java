/*
 * Forwards the result of permission request 134 to the Unity object Level0 on API 23 or later,
 * discarding the result arrays.
 */
package com.norrerio;

import android.os.Build;

import com.prime31.UnityPlayerNativeActivity;
import com.unity3d.player.UnityPlayer;

public class VOLVUnityActivity extends UnityPlayerNativeActivity
{
	@Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		if (requestCode == 134 && Build.VERSION.SDK_INT >= 23)
		{
			UnityPlayer.UnitySendMessage("Level0", "onRequestPermissionsResult", "");
		}
	}
}
