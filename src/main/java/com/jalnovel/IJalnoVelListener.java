/*
 * Game-side receiver of init, user, pay and share outcomes, each given as a result code plus a
 * message.
 */
package com.jalnovel;

/**
 * callback interface 
 */
public interface IJalnoVelListener {
	void onInitResult(int resultCode, String msg);
	void onUserResult(int resultCode, String msg);
	void onPayResult(int resultCode, String msg);
	
	void onShareResult(int resultCode, String msg);
	
}
