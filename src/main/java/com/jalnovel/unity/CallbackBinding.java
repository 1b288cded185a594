/*
 * Holds a pair of names, a Unity game object and a function name, set only by the constructor and
 * read back through the two getters.
 */
package com.jalnovel.unity;

public class CallbackBinding {

	private String gameObjectName;
	private String functionName;

	public CallbackBinding(String gameObjectName, String functionName) {
		this.gameObjectName = gameObjectName;
		this.functionName = functionName;
	}

	public String getGameObjectName() {
		return gameObjectName;
	}

	public String getFunctionName() {
		return functionName;
	}

}
