package com.jalnovel;

public interface IShare extends IPlugin {
	/**
	 * 分享plugin
	 */
	public static final int PLUGIN_TYPE = 4;

	/**
	 * 分享
	 * @param shareParams
	 */
	void share(ShareParams shareParams);

}
