/*
 * Copies the given map; getResultMap returns that copy.
 */
package com.huawei.gameservice.sdk.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Huawei's pay result: a map that its reader may change.
 */
public class PayResult extends Result {
	private Map<String, String> resultMap;

	public PayResult(Map<String, String> resultMap) {
		this.resultMap = new HashMap<String, String>(resultMap);
	}

	public Map<String, String> getResultMap() {
		return resultMap;
	}
}
