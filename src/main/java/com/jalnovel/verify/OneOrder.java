/*
 * Holds a prepared order's fields together with a success flag set by whichever constructor is
 * used.
 */
package com.jalnovel.verify;

/**
 * The game server's prepared order, or a failed, empty one.
 */
public class OneOrder {

  private boolean success;
  private String orderNo;
  private String sign;
  private String accessKey;
  private String sdkOrderNo;
  private String prepayId;
  private String noncestr;
  private String timestamp;

  /**
   * The failure form: every field stays null and isSuccess gives false.
   */
  public OneOrder() {
    this.success = false;
  }

  /**
   * Any use of this constructor means success, even when some arguments are null; callers must
   * check the values themselves.
   */
  public OneOrder(String orderNo, String sign, String accessKey, String sdkOrderNo,
      String prepayId, String noncestr, String timestamp) {
    this.success = true;
    this.orderNo = orderNo;
    this.sign = sign;
    this.accessKey = accessKey;
    this.sdkOrderNo = sdkOrderNo;
    this.prepayId = prepayId;
    this.noncestr = noncestr;
    this.timestamp = timestamp;
  }

  public boolean isSuccess() {
    return success;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public String getSign() {
    return sign;
  }

  public String getAccessKey() {
    return accessKey;
  }

  public String getSdkOrderNo() {
    return sdkOrderNo;
  }

  public String getPrepayId() {
    return prepayId;
  }

  public String getNoncestr() {
    return noncestr;
  }

  public String getTimestamp() {
    return timestamp;
  }
}
