/*
 * Integer result codes passed to JalnoVel and its listeners, grouped by range. Codes 0–12 cover
 * network, init, login, logout and exit; 21–28 cover payment; 31–44 cover account tags and
 * aliases; 51–60 cover push messages, API parameter errors, share, update, real-name registration
 * and anti-addiction. The gaps between groups are unassigned, and every value is distinct, so a
 * code identifies its case on its own.
 */
package com.jalnovel;

/**
 * Holds only int constants rather than an enum. Callbacks take plain int codes, so the type system
 * does not reject an int outside these values.
 */
public class OneCode {
	/**
	 * The private constructor stops the class from being instantiated from outside; only its
	 * static fields are meant to be read.
	 */
	private OneCode(){};
	

	/**
	 * 无网络
	 */
	public static final int CODE_NO_NETWORK = 0;
	/**
	 * 初始化成功
	 */
	public static final int CODE_INIT_SUCCESS = 1;
	/**
	 * 初始化失败
	 */
	public static final int CODE_INIT_FAIL = 2;
	/**
	 * 未初始化
	 */
	public static final int CODE_UNINIT = 3;

	/**
	 * 登录成功
	 */
	public static final int CODE_LOGIN_SUCCESS = 4;
	/**
	 * 登录失败
	 */
	public static final int CODE_LOGIN_FAIL = 5;
	/**
	 * 登录取消
	 */
	public static final int CODE_LOGIN_CANCEL = 6;
	/**
	 * 登录超时
	 */
	public static final int CODE_LOGIN_TIMEOUT = 7;
	/**
	 * 未登录
	 */
	public static final int CODE_UNLOGIN = 8;
	/**
	 * 注销成功
	 */
	public static final int CODE_LOGOUT_SUCCESS = 9;
	/**
	 * 注销失败
	 */
	public static final int CODE_LOGOUT_FAIL = 10;
	/**
	 * 注销取消
	 */
	public static final int CODE_LOGOUT_CANCEL = 11;
	/**
	 * 退出
	 */
	public static final int CODE_EXIT = 12;
	/**
	 * 支付成功
	 */
	public static final int CODE_PAY_SUCCESS = 21;
	/**
	 * 支付失败
	 */
	public static final int CODE_PAY_FAILED = 22;
	/**
	 * 支付中
	 */
	public static final int CODE_PAYING = 23;
	/**
	 * 支付结果查询超时
	 */
	public static final int CODE_PAY_TIMEOUT = 24;
	/**
	 * 支付取消
	 */
	public static final int CODE_PAY_CANCEL = 25;
	/**
	 * 支付信息不全
	 */
	public static final int CODE_PAY_INFOINCOMPLETED = 26;
	/**
	 * 获取订单信息失败
	 */
	public static final int CODE_GETORDER_FAIL = 27;
	/**
	 * 支付校验失败
	 */
	public static final int CODE_PAY_CHECK_SIGN_FAILED = 28;

	/**
	 * 账号打标签成功
	 */
	public static final int CODE_TAG_ADD_SUC = 31;
	/**
	 * 账号打标签失败
	 */
	public static final int CODE_TAG_ADD_FAIL = 32;
	/**
	 * 账号移除标签成功
	 */
	public static final int CODE_TAG_DEL_SUC = 33;
	/**
	 * 账号移除标签失败
	 */
	public static final int CODE_TAG_DEL_FAIL = 34;
	/**
	 * 账号打别名成功
	 */
	public static final int CODE_ALIAS_ADD_SUC = 41;
	/**
	 * 账号打别名失败
	 */
	public static final int CODE_ALIAS_ADD_FAIL = 42;
	/**
	 * 账号移除别名成功
	 */
	public static final int CODE_ALIAS_REMOVE_SUC = 43;
	/**
	 * 账号移除别名失败
	 */
	public static final int CODE_ALIAS_REMOVE_FAIL = 44;

	/**
	 * 收到推送消息
	 */
	public static final int CODE_PUSH_MSG_RECIEVED = 51;

	/**
	 * api调用参数错误
	 */
	public static final int CODE_PARAM_ERROR = 52;
	/**
	 * api调用参数不完整
	 */
	public static final int CODE_PARAM_NOT_COMPLETE = 53;

	/**
	 * 分享成功
	 */
	public static final int CODE_SHARE_SUCCESS = 54;
	/**
	 * 分享失败或取消
	 */
	public static final int CODE_SHARE_FAILED = 55;
	/**
	 * 更新成功
	 */
	public static final int CODE_UPDATE_SUCCESS = 56;
	/**
	 * 更新失败或取消
	 */
	public static final int CODE_UPDATE_FAILED = 57;

	/**
	 * 实名认证注册成功
	 */
	public static final int CODE_REAL_NAME_REG_SUC = 58;

	/**
	 * 实名认证注册失败
	 */
	public static final int CODE_REAL_NAME_REG_FAILED = 59;

	/**
	 * 防沉迷查询结果
	 */
	public static final int CODE_ADDICTION_ANTI_RESULT = 60;
}
