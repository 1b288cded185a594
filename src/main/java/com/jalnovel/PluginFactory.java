/*
 * Looks up a class name in the settings and creates it by reflection, handing it the activity held
 * by JalnoVel.
 */
package com.jalnovel;

import android.app.Activity;

import com.jalnovel.utils.DebugConfig;

/**
 * Creates the plugin class that the settings name for a plugin type, under the key "One_PLUGIN_"
 * followed by the type, e.g. One_PLUGIN_1 for IUser.
 */
public class PluginFactory {

	private static PluginFactory instance;

	private PluginFactory() {

	}

	public static PluginFactory getInstance() {
		if (instance == null) {
			instance = new PluginFactory();
		}
		return instance;
	}

	/**
	 * Gives null when no class is named for the type or it can't be created.
	 */
	public Object initPlugin(int type) {
		// Type 2, for example, reads the key "One_PLUGIN_2".
		String name = JalnoVel.getInstance().getSDKParams().getString("One_PLUGIN_" + type);
		if (name == null) {
			DebugConfig.e("no plugin for type " + type);
			return null;
		}
		try {
			// The class must have a public constructor taking an Activity. If setContext has not
			// run, that constructor receives null.
			return Class.forName(name).getConstructor(Activity.class)
					.newInstance(JalnoVel.getInstance().getContext());
		} catch (Exception e) {
			DebugConfig.e("failed to create plugin " + name, e);
			return null;
		}
	}
}
