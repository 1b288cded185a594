/*
 * Lists the SDK's states in their order of progress, from default to logged in.
 */
package com.jalnovel;

/**
 * HuaweiSDK compares ordinals: keep this order.
 */
public enum SDKState {
	StateDefault,
	StateIniting,
	StateInited,
	StateLogin,
	StateLogined
}
