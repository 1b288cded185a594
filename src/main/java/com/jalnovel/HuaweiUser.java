/*
 * User plugin backed by the HuaweiSDK singleton. login and extra-data submission are forwarded;
 * the other IUser operations do nothing or return false.
 */
package com.jalnovel;

import android.app.Activity;

import com.jalnovel.utils.Arrays;
import com.jalnovel.utils.DebugConfig;

public class HuaweiUser implements IUser {
	
	/**
	 * The names that isSupportMethod reports as supported; no other IUser method is listed.
	 */
	private String[] supportedMethods = new String[]{
		"login",
		"submitExtraData"
	};
	
	/**
	 * Creating a HuaweiUser starts SDK init with JalnoVel's params. Each new instance runs initSDK
	 * again.
	 */
	public HuaweiUser(Activity context) {
		DebugConfig.i("HuaweiUser Init");
		HuaweiSDK.getInstance().initSDK(JalnoVel.getInstance().getSDKParams());
	}
	
	@Override
	public boolean isSupportMethod(String method) {
		// Checked with Arrays.contain against the list above.
		return Arrays.contain(supportedMethods, method);
	}

	@Override
	public void login() {
		HuaweiSDK.getInstance().login();
	}

	@Override
	public void switchLogin() {
		
	}

	@Override
	public void logout() {
		
	}
	
	@Override
	public void loginCustom(String param){

	}

	@Override
	public boolean showAccountCenter() {
	    // No account center is offered, so false is returned.
	    return  false;
	}
	
	@Override
	public void submitExtraData(UserExtraData userExtraData) {
		HuaweiSDK.getInstance().submitExtendData(userExtraData);
	}

	@Override
	public void exit() {

	}

	@Override
	public void realNameRegister() {

	}

	@Override
	public void queryAntiAddiction() {

	}
}
