package com.jalnovel.unity;

import com.jalnovel.IJalnoVelListener;
import com.jalnovel.JalnoVel;

/**
 * Forwards each SDK result to MessageHandle on the main thread, tagged by kind: 0 for init, 1 for
 * user, 2 for pay and 4 for share.
 */
public class JalnoVelUnityListener implements IJalnoVelListener{

	/**
	 * The activity argument is not kept.
	 */
	public JalnoVelUnityListener(JalnoVelUnityActivity context) {
	}
	
	@Override
	public void onInitResult(final int code, final String msg) {
		JalnoVel.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				MessageHandle.resultCallBack(0, code, msg);
				
			}
		});
		
	}

	@Override
	public void onUserResult(final int code, final String userResult) {
		
		JalnoVel.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				
                MessageHandle.resultCallBack(1, code, userResult);
				
			}
		});
		
	}

	@Override
	public void onPayResult(final int code, final String payResult) {
        JalnoVel.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                MessageHandle.resultCallBack(2, code, payResult);

            }
        });
		
	}

    @Override
    public void onShareResult(final int code, final String shareResult) {
        JalnoVel.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                MessageHandle.resultCallBack(4, code, shareResult);

            }
        });
    }

}
