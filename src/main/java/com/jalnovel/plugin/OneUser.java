/*
 * Forwards login, account switching, account center, logout, extra-data reports and exit to the
 * user plugin from PluginFactory through one lazily created instance. Each call needs init first;
 * otherwise isInited shows a toast, reports CODE_UNINIT through JalnoVel.onInitResult and the call
 * is dropped. A login flag is also kept here: switching account or logging out clears it before
 * the plugin is called.
 */
package com.jalnovel.plugin;

import android.widget.Toast;

import com.jalnovel.Constants;
import com.jalnovel.IUser;
import com.jalnovel.JalnoVel;
import com.jalnovel.OneCode;
import com.jalnovel.PluginFactory;
import com.jalnovel.UserExtraData;
import com.jalnovel.utils.DebugConfig;

public class OneUser {

	private IUser userPlugin;
	/**
	 * Cleared by switchLogin and logout; within this class it becomes true only through
	 * setLogined.
	 */
	boolean isLogined = false;
	public void init() {
		DebugConfig.i("OneUser init");
		userPlugin = (IUser) PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_USER);
	}
	private static OneUser instance;
	public static OneUser getInstance() {
		if(instance == null) {
			instance = new OneUser();
		}

		return instance;
	}
	public boolean isSupport(String method) {
		return isInited() ? userPlugin.isSupportMethod(method) : false;
	}
	/**
	 * 登录
	 */
	public void login() {
		if(isInited()) {
			userPlugin.login();
		}
	}
	/**
	 * 登录（带参数）
	 * @param extData 扩展数据
	 */
	public void login(String extData) {
		if (isInited()) {
			userPlugin.loginCustom(extData);
		}
	}
	/**
	 * 切换账号
	 */
	public void switchLogin() {
		if(isInited()) {
		    setLogined(false);
			userPlugin.switchLogin();
		}
	}
	/**
	 * 显示用户中心
	 */
	public void showAccountCenter() {
		if(isInited()) {
			userPlugin.showAccountCenter();
		}
	}
	/**
	 * 注销
	 */
	public void logout() {
		if(isInited()) {
		    setLogined(false);
			userPlugin.logout();
		}
	}
	/**
	 * 上报游戏中的用户动作或数据
	 */
	public void submitExtraData(UserExtraData data) {
		if(isInited()) {
			userPlugin.submitExtraData(data);
		}
	}
	/**
	 * 通知sdk退出游戏
	 */
	public void exit() {
		if(isInited()) {
			userPlugin.exit();
		}
	}
	public boolean isInited() {

		boolean ret = false;
		if(userPlugin == null) {
			Toast.makeText(JalnoVel.getInstance().getContext(), "未初始化", Toast.LENGTH_SHORT).show();
			// Unlike the pay and share wrappers, the uninitialized case here goes to the init
			// callback.
			JalnoVel.getInstance().onInitResult(OneCode.CODE_UNINIT, "The sdk is not inited.");
		} else {
			ret = true;
		}

		return ret;
	}
	public boolean isLogined() {
	    return isLogined;
	}
	
	public void setLogined(boolean isLogined) {
	    this.isLogined = isLogined;
	}
}
