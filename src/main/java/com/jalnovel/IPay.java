package com.jalnovel;

public interface IPay extends IPlugin {
	/**
	 * 支付plugin
	 */
	public static final int PLUGIN_TYPE = 2;

	/**
	 * 支付
	 * @param payParams 
	 * @see PayParams
	 */
	void pay(PayParams payParams);
}
