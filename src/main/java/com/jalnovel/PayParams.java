/*
 * Holds one purchase as plain fields with getters and setters. The product, role and notify fields
 * describe what the game sells. The order fields from orderNo to timestamp carry the same seven
 * values that OneOrder holds for a prepared order. No setter checks or converts its value.
 */
package com.jalnovel;

/**
 * What the game pays for, and the order that the game's server prepares for it.
 */
public class PayParams {

	/**
	 * Product and role values are stored exactly as given; nothing here checks them for null or
	 * empty.
	 */
	private String productId;
	private String productName;
	private String productDesc;
	/**
	 * The price is kept as text, so its format is up to whoever reads it.
	 */
	private String price;
	/**
	 * Stays 0 when never set, because it is a primitive int.
	 */
	private int productCount;
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String notifyUrl;
	private String ext;
	private String paySDK;
	private String sdkId;
	private String sdkName;
	private String payChannel;
	/**
	 * This field and the six after it match the fields of OneOrder one to one.
	 */
	private String orderNo;
	private String sign;
	private String accessKey;
	private String sdkOrderNo;
	private String prepayId;
	private String noncestr;
	private String timestamp;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getProductCount() {
		return productCount;
	}

	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	/**
	 * serverName, accessKey, sdkOrderNo, prepayId, noncestr and timestamp have setters but no
	 * getters in this class.
	 */
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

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

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getPaySDK() {
		return paySDK;
	}

	public void setPaySDK(String paySDK) {
		this.paySDK = paySDK;
	}

	public String getSdkId() {
		return sdkId;
	}

	public void setSdkId(String sdkId) {
		this.sdkId = sdkId;
	}

	public String getSdkName() {
		return sdkName;
	}

	public void setSdkName(String sdkName) {
		this.sdkName = sdkName;
	}

	public String getPayChannel() {
		return payChannel;
	}

	public void setPayChannel(String payChannel) {
		this.payChannel = payChannel;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setAccessKey(String accessKey) {
		this.accessKey = accessKey;
	}

	public void setSdkOrderNo(String sdkOrderNo) {
		this.sdkOrderNo = sdkOrderNo;
	}

	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}

	public void setNoncestr(String noncestr) {
		this.noncestr = noncestr;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
}
