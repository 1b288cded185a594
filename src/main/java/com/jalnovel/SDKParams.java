/*
 * Wraps the loaded settings Properties and answers lookups by key.
 */
package com.jalnovel;

import java.util.Properties;

/**
 * The settings of assets/developer_config.properties.
 */
public class SDKParams {

	private Properties properties;

	public SDKParams(Properties properties) {
		this.properties = properties;
	}

	/**
	 * null when the key is absent.
	 */
	public String getString(String key) {
		return properties.getProperty(key);
	}

	/**
	 * true only for the value "true", in any case.
	 */
	public boolean getBoolean(String key) {
		// An absent key gives null, which parseBoolean turns into false.
		return Boolean.parseBoolean(getString(key));
	}
}
