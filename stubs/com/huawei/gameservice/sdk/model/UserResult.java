/*
 * toString here leaves out gameAuthSign.
 */
package com.huawei.gameservice.sdk.model;

/**
 * Stand-in for Huawei's login result.
 */
public class UserResult extends Result {
	public Integer isAuth;
	public Integer isChange;
	public String ts;
	public String playerId;
	public String displayName;
	public String gameAuthSign;

	@Override
	public String toString() {
		return "{rtnCode=" + rtnCode + ", isAuth=" + isAuth + ", isChange=" + isChange + ", ts=" + ts
				+ ", playerId=" + playerId + ", displayName=" + displayName + "}";
	}
}
