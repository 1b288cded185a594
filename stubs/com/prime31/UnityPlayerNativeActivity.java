package com.prime31;

import com.unity3d.player.UnityPlayerActivity;

/**
 * Stand-in for the prime31 plugin's native activity: plain, on the Unity stand-in activity.
 */
public class UnityPlayerNativeActivity extends UnityPlayerActivity {
}
