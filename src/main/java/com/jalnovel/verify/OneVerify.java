/*
 * Sends channel login data and payment requests to server endpoints read from the SDK params, and
 * turns the JSON replies into OneToken and OneOrder values. auth and payPrepare each build a JSON
 * body from JalnoVel's singleton settings plus the caller's input, post it with HttpUtils, and
 * pass the reply text to a private parser. Each parser treats a reply as successful only when its
 * state field equals "ok". Every failure path, from a thrown exception to an empty or malformed
 * reply, yields a no-argument OneToken or OneOrder instead of null.
 */
package com.jalnovel.verify;

import android.text.TextUtils;

import com.jalnovel.JalnoVel;
import com.jalnovel.PayParams;
import com.jalnovel.utils.DebugConfig;
import com.jalnovel.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OneVerify {
  /**
   * The value the server's state field must equal for a reply to count as success.
   */
  private static final String successTag = "ok";

  public static OneToken auth(String channelData) {
    OneToken oneToken;
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("appId", JalnoVel.getInstance().getAppID());
      jsonObject.put("channelName", JalnoVel.getInstance().getCurrChannel());
      // channelData must be a JSON object string; anything else throws JSONException, which the
      // catch below turns into an empty token.
      jsonObject.put("channelData", new JSONObject(channelData));
      jsonObject.put("sdkVersionCode", JalnoVel.getInstance().getSDKVersionCode());

      String url = JalnoVel.getInstance().getSDKParams().getString("One_AUTH_URL");

      String resultJson = HttpUtils.httpPost(url, jsonObject);
      DebugConfig.d(" The auth result is " + resultJson);
      oneToken = parseAuthResult(resultJson);

    } catch (Exception e) {
      e.printStackTrace();
      oneToken = new OneToken();
    }
    return oneToken;
  }

  private static OneToken parseAuthResult(String resultJson) {
    // Null and empty replies return an empty token without attempting to parse.
    if (resultJson == null || TextUtils.isEmpty(resultJson)) {
      return new OneToken();
    }
    JSONObject jsonObject;
    try {
      jsonObject = new JSONObject(resultJson);
      // A missing state key throws JSONException, which the catch handles the same way as a non-ok
      // state.
      if (!jsonObject.getString("state").equals(successTag)) {
        // On failure the data field is read as an object; if it is not one, getJSONObject throws
        // and the catch still returns an empty token.
        DebugConfig.d("auth failed. the data is " + jsonObject.getJSONObject("data").toString());
        return new OneToken();
      }
      JSONObject common = jsonObject.getJSONObject("common");
      // The token combines sdkId and sdkName from common with the whole data object serialized
      // back to a string.
      return new OneToken(
          common.getString("sdkId"),
          common.getString("sdkName"),
          jsonObject.getJSONObject("data").toString());
    } catch (JSONException e) {
      e.printStackTrace();
      return new OneToken();
    }
  }

  /**
   * Like auth, any failure gives an empty OneOrder rather than null. The SDK notify URL comes from
   * JalnoVel, not from payParams.
   */
  public static OneOrder payPrepare(PayParams payParams) {
    OneOrder order;
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("appId", JalnoVel.getInstance().getAppID());
      jsonObject.put("productId", payParams.getProductId());
      jsonObject.put("productName", payParams.getProductName());
      jsonObject.put("productDesc", payParams.getProductDesc());
      jsonObject.put("productCount", payParams.getProductCount());
      jsonObject.put("price", payParams.getPrice());
      jsonObject.put("roleId", payParams.getRoleId());
      jsonObject.put("roleName", payParams.getRoleName());
      jsonObject.put("roleLevel", payParams.getRoleLevel());
      jsonObject.put("sdkId", payParams.getSdkId());
      jsonObject.put("sdkName", payParams.getSdkName());
      jsonObject.put("serverId", payParams.getServerId());
      jsonObject.put("ext", payParams.getExt());
      jsonObject.put("notifyUrl", payParams.getNotifyUrl());
      jsonObject.put("payChannel", payParams.getPayChannel());
      jsonObject.put("paySDK", payParams.getPaySDK());
      jsonObject.put("sdkNotifyUrl", JalnoVel.getInstance().getPayNotifyUrl());

      String url = JalnoVel.getInstance().getSDKParams().getString("One_PAYPREPARE_URL");

      String resultJson = HttpUtils.httpPost(url, jsonObject);
      DebugConfig.d(" The auth result is " + resultJson);
      order = parsePayPrepareResult(resultJson);

    } catch (Exception e) {
      e.printStackTrace();
      order = new OneOrder();
    }
    return order;
  }

  private static OneOrder parsePayPrepareResult(String resultJson) {
    if (resultJson == null || TextUtils.isEmpty(resultJson)) {
      return new OneOrder();
    }
    JSONObject jsonObject;
    try {
      jsonObject = new JSONObject(resultJson);
      if (!jsonObject.getString("state").equals(successTag)) {
        DebugConfig.d("get order failed. the data is " + jsonObject.getString("data"));
        return new OneOrder();
      }
      JSONObject data = jsonObject.getJSONObject("data");
      // orderNo is the only required field here: if it is absent, getString throws and the catch
      // returns an empty order.
      String orderNo = data.getString("orderNo");
      // The optional fields fall back to empty strings, so the order never holds null for them.
      String sign = data.has("sign") ? data.getString("sign") : "";
      String accessKey = data.has("accessKey") ? data.getString("accessKey") : "";
      String sdkOrderNo = data.has("sdkOrderNo") ? data.getString("sdkOrderNo") : "";

      String prepayId = data.has("prepayId") ? data.getString("prepayId") : "";
      String noncestr = data.has("noncestr") ? data.getString("noncestr") : "";
      String timestamp = data.has("timestamp") ? data.getString("timestamp") : "";

      return new OneOrder(
          orderNo, sign, accessKey, sdkOrderNo, prepayId, noncestr, timestamp);
    } catch (JSONException e) {
      e.printStackTrace();
      return new OneOrder();
    }
  }
}
