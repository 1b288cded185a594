package com.jalnovel;

public interface IPlugin {
	/**
	 * 是否支持方法
	 * @param method
	 * @return
	 */
	boolean isSupportMethod(String method);
}
