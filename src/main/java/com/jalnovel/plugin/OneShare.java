/*
 * Forwards share requests to the share plugin from PluginFactory through one lazily created
 * instance; until init runs, share and isSupport do nothing but show a toast and report
 * CODE_UNINIT through JalnoVel.onShareResult.
 */
package com.jalnovel.plugin;

import android.widget.Toast;

import com.jalnovel.Constants;
import com.jalnovel.IShare;
import com.jalnovel.JalnoVel;
import com.jalnovel.OneCode;
import com.jalnovel.PluginFactory;
import com.jalnovel.ShareParams;

public class OneShare {

	private IShare sharePlugin;

	private static OneShare instance;

	public static OneShare getInstance() {
		if(instance == null) {
			instance = new OneShare();
		}

		return instance;
	}

	private OneShare() {

	}

	public void init() {
		sharePlugin = (IShare) PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_SHARE);
	}

	public boolean isSupport(String method) {
		// Returns false before init, after isInited has already shown its toast and reported the
		// uninitialized result.
		return isInited() ? sharePlugin.isSupportMethod(method) : false;
	}

	/**
	 * 分享
	 */
	public void share(ShareParams data) {
		if(isInited()) {
			sharePlugin.share(data);
		}
	}

	public boolean isInited() {

		boolean ret = false;
		if(sharePlugin == null) {
			Toast.makeText(JalnoVel.getInstance().getContext(), "未初始化", Toast.LENGTH_SHORT).show();
			JalnoVel.getInstance().onShareResult(OneCode.CODE_UNINIT, "The sdk is not inited.");
		} else {
			ret = true;
		}

		return ret;
	}

}
