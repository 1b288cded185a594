/*
 * Application-level hooks for a plugin: create, base-context attach and configuration change.
 */
package com.jalnovel;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {
	void onProxyCreate();
	void onProxyAttachBaseContext(Context base);
	void onProxyConfigurationChanged(Configuration newConfig);
}
