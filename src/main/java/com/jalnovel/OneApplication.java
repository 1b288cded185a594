package com.jalnovel;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class OneApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// On Android this runs after attachBaseContext, so JalnoVel gets the base context first.
		JalnoVel.getInstance().onAppCreate(this);
	}

	@Override
	public void attachBaseContext(Context base) {
		// super runs first so the base context is attached before JalnoVel receives it.
		super.attachBaseContext(base);
		JalnoVel.getInstance().onAppAttachBaseContext(this, base);
	}
	
	 @Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		JalnoVel.getInstance().onAppConfigurationChanged(this, newConfig);
	}

}
