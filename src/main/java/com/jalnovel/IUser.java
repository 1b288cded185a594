/*
 * User-plugin contract: login variants, logout, account center, role data, exit, real-name
 * registration and anti-addiction query. PLUGIN_TYPE equals Constants.PLUGIN_TYPE_USER.
 */
package com.jalnovel;

public interface IUser extends IPlugin {
	/**
	 * 用户plugin
	 */
	public static final int PLUGIN_TYPE = 1;
	void login();
	void loginCustom(String msg);
	void switchLogin();
	void logout();
	boolean showAccountCenter();
	void submitExtraData(UserExtraData userExtraData);
	/**
	 * 退出
	 */
	void exit();

	/**
	 * 实名认证
	 */
	void realNameRegister();

	/**
	 * 防沉迷查询
	 */
	void queryAntiAddiction();
}
