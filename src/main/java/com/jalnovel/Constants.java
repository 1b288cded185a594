package com.jalnovel;

/**
 * Plugin type ids. IUser, IPay and IShare repeat 1, 2 and 4 as their own PLUGIN_TYPE, so these
 * values must stay in step.
 */
public class Constants {
	//plugin type for init
	public static final int PLUGIN_TYPE_INIT = 0;

	/**
	 * 用户plugin
	 * @see IUser
	 */
	public static final int PLUGIN_TYPE_USER = 1;

	/**
	 * 支付plugin
	 * @see IPay
	 */
	public static final int PLUGIN_TYPE_PAY = 2;

	/**
	 * 推送plugin
	 * @see IPush
	 */
	public static final int PLUGIN_TYPE_PUSH = 3;
	/**
	 * 分享plugin
	 * @see IShare
	 */
	public static final int PLUGIN_TYPE_SHARE = 4;
	/**
	 * 更新plugin
	 * @see IUpdate
	 */
	public static final int PLUGIN_TYPE_UPDATE = 5;
}
