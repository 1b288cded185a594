/*
 * Turns each SDK result callback into a Unity message. Each method posts to the main thread, then
 * calls MessageHandle.resultCallBack with its own plugin-type constant, the code and the message
 * string. JalnoVelUnityActivity registers an instance in onCreate.
 */
package com.jalnovel.unity;

import com.jalnovel.Constants;
import com.jalnovel.IJalnoVelListener;
import com.jalnovel.JalnoVel;

public class JalnoVelUnityListener implements IJalnoVelListener{

	/**
	 * The activity argument is accepted but not stored; the listener keeps no state.
	 */
	public JalnoVelUnityListener(JalnoVelUnityActivity context) {
	}
	
	@Override
	public void onInitResult(final int code, final String msg) {
		// code and msg are final so the Runnable can capture them, and the method returns before
		// the message is delivered.
		JalnoVel.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				MessageHandle.resultCallBack(Constants.PLUGIN_TYPE_INIT, code, msg);
				
			}
		});
		
	}

	@Override
	public void onUserResult(final int code, final String userResult) {
		
		JalnoVel.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				
                MessageHandle.resultCallBack(Constants.PLUGIN_TYPE_USER, code, userResult);
				
			}
		});
		
	}

	@Override
	public void onPayResult(final int code, final String payResult) {
        JalnoVel.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                MessageHandle.resultCallBack(Constants.PLUGIN_TYPE_PAY, code, payResult);

            }
        });
		
	}

    @Override
    public void onShareResult(final int code, final String shareResult) {
        JalnoVel.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                MessageHandle.resultCallBack(Constants.PLUGIN_TYPE_SHARE, code, shareResult);

            }
        });
    }

}
