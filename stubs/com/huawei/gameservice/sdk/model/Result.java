/*
 * Holds only rtnCode here.
 */
package com.huawei.gameservice.sdk.model;

/**
 * Stand-in for Huawei's game service result: 0 is success.
 */
public class Result {
	public int rtnCode;
}
