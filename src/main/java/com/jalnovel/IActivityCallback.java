/*
 * Activity lifecycle, back-press, new-intent and activity-result events that a plugin can receive,
 * mirroring Activity's own callbacks.
 */
package com.jalnovel;

import android.content.Intent;

public interface IActivityCallback {
	void onCreate();
	void onRestart();
	void onStart();
	void onResume();
	void onPause();
	void onStop();
	void onDestroy();
	void onBackPressed();
	void onNewIntent(Intent intent);
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
