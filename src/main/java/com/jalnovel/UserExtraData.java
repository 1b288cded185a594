/*
 * Holds the role and server data the game submits, with getters only for role name, role level and
 * server name.
 */
package com.jalnovel;

/**
 * The player's role data that the game submits.
 */
public class UserExtraData {

	private String dataType;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String serverId;
	private String serverName;
	private String moneyNum;
	/**
	 * A primitive long, so it stays 0 when never set.
	 */
	private long roleCTime;

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	/**
	 * The tests show these three values reaching addPlayerInfo as gameRole, gameRank and gameArea.
	 */
	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setMoneyNum(String moneyNum) {
		this.moneyNum = moneyNum;
	}

	public void setRoleCTime(long roleCTime) {
		this.roleCTime = roleCTime;
	}
}
