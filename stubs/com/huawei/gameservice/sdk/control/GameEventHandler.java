/*
 * Callbacks that GameServiceSDK here calls synchronously.
 */
package com.huawei.gameservice.sdk.control;

import com.huawei.gameservice.sdk.model.Result;

/**
 * Stand-in for Huawei's game service handler: the game signs requests and gets their results.
 */
public interface GameEventHandler {
	String getGameSign(String appId, String cpId, String ts);

	void onResult(Result result);
}
