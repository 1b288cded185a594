/*
 * Pay plugin that hands each payment to the shared HuaweiSDK, using the Activity given at
 * construction.
 */
package com.jalnovel;

import android.app.Activity;

public class HuaweiPay implements IPay {
	
	private Activity context;
	
	public HuaweiPay(Activity context) {
		this.context = context;
	}
	
	@Override
	public boolean isSupportMethod(String method) {
		return true;
	}

	@Override
	public void pay(PayParams payParams) {
		HuaweiSDK.getInstance().pay(context, payParams);
	}
}
