package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player activity: Unity, the host engine, is not here, so this is a plain
 * Activity.
 */
public class UnityPlayerActivity extends Activity {
}
