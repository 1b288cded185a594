/*
 * Implements every IActivityCallback method as an empty body, so a subclass overrides only the
 * events it needs. JalnoVel passes each activity event to the callback handed to
 * setActivityCallback.
 */
package com.jalnovel;

import android.content.Intent;

/**
 * IActivityCallback with empty methods; override the ones needed.
 */
public class ActivityCallbackAdapter implements IActivityCallback {
	@Override
	public void onCreate() {
	}

	@Override
	public void onRestart() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
