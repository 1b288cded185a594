/*
 * Wraps GameServiceSDK for init, login, player-info submission and payment, and reports outcomes
 * back through JalnoVel's callbacks. initSDK must run first: it reads the channel parameters, ties
 * activity lifecycle to the float window, and starts an async init whose result moves the shared
 * state field to StateInited or back to StateDefault. login and pay check that state and the
 * network before calling the SDK. A login is accepted only after its returned sign verifies with
 * LOGIN_RSA_PUBLIC, and a payment only after the string rebuilt by getSignData verifies with
 * PAY_RSA_PUBLIC. Every SDK handler answers getGameSign by signing appId + cpId + ts with the
 * configured private key.
 */
package com.jalnovel;

import android.app.Activity;
import android.content.res.Configuration;
import android.widget.Toast;

import com.huawei.gameservice.sdk.GameServiceSDK;
import com.huawei.gameservice.sdk.control.GameEventHandler;
import com.huawei.gameservice.sdk.model.PayResult;
import com.huawei.gameservice.sdk.model.Result;
import com.huawei.gameservice.sdk.model.UserResult;
import com.jalnovel.utils.DebugConfig;
import com.jalnovel.verify.OneToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuaweiSDK {

	/**
	 * 华为联运RSA公钥
	 */
	public static final String PAY_RSA_PUBLIC = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJPlewzZ8sM7JRoxV13cBzwsU5iAwFUdaUPFqgr1ZkbyiBfL00Uyhc/k/H6fNFhtpaeuI85Msa02sss+shZ5iOcCAwEAAQ==";
	/**
	 * 华为登录RSA公钥
	 */
	public static final String LOGIN_RSA_PUBLIC = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmKLBMs2vXosqSR2rojMzioTRVt8oc1ox2uKjyZt6bHUK0u+OpantyFYwF3w1d0U3mCF6rGUnEADzXiX/2/RgLQDEXRD22er31ep3yevtL/r0qcO8GMDzy3RJexdLB6z20voNM551yhKhB18qyFesiPhcPKBQM5dnAOdZLSaLYHzQkQKANy9fYFJlLDo11I3AxefCBuoG+g7ilti5qgpbkm6rK2lLGWOeJMrF+Hu+cxd9H2y3cXWXxkwWM1OZZTgTq3Frlsv1fgkrByJotDpRe8SwkiVuRycR0AHsFfIsuZCFwZML16EGnHqm2jLJXMKIBgkZTzL8Z+201RmOheV4AQIDAQAB";
	
	/**
	 * Lazily created singleton, so HuaweiPay, HuaweiUser and the SDK handlers all share one state
	 * and one parameter set.
	 */
	private static HuaweiSDK instance;
	/**
	 * Tracks progress through init and login. login and isInited compare ordinals against
	 * StateInited, so any state declared after StateInited counts as initialised.
	 */
	private SDKState state = SDKState.StateDefault;
	//param
	private boolean huawei_debugMode;
	private String huawei_cpId;
	private String huawei_appId;
	private String huawei_payId;
	private String huawei_userName;
	/**
	 * Private key used only by createGameSign; the two public keys above are used to verify data
	 * coming back from the SDK.
	 */
	private String buoyPrivateKey;
	
	private HuaweiSDK() {
		
	}
	
	public static HuaweiSDK getInstance(){
		if (null == instance) {
			instance = new HuaweiSDK();
		}
		return instance;
	}

	/**
	 * Reads the channel settings from SDKParams by fixed key names. It must run before init,
	 * because init passes appId and cpId to the SDK and every getGameSign needs buoyPrivateKey.
	 */
	private void parseSDKParams(SDKParams params) {
		huawei_debugMode = params.getBoolean("Huawei_DebugMode");
		huawei_cpId = params.getString("Huawei_CpId");
		huawei_appId = params.getString("Huawei_AppId");
		huawei_payId = params.getString("Huawei_PayId");
		huawei_userName = params.getString("Huawei_UserName");

		buoyPrivateKey = params.getString("Huawei_BuoyPrivateKey");
	}

	/**
	 * Signs the UTF-8 bytes of data with SHA-256 RSA under buoyPrivateKey. On any exception the
	 * stack trace is printed and null is returned in place of a signature.
	 */
	private String createGameSign(String data) {
		String sign = null;
		try {
			sign = RSAUtil.sha256WithRsa(data.getBytes("UTF-8"), buoyPrivateKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sign;
	}

	/**
	 * True only when RSAUtil.verify accepts gameAuthSign for data under LOGIN_RSA_PUBLIC; any
	 * exception leaves the result false.
	 */
	protected boolean checkSign(String data, String gameAuthSign) {
		boolean result = false;
		try {
			result = RSAUtil.verify(data.getBytes("UTF-8"), LOGIN_RSA_PUBLIC, gameAuthSign);
		} catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * Called from HuaweiUser's constructor. Parsing comes first so that the SDK init call sees
	 * appId, cpId and the signing key.
	 */
	public void initSDK(SDKParams params) {
		parseSDKParams(params);
		init();
	}
	
	private void init() {
		// Stays initing until the SDK's onResult arrives, so login and pay are refused with
		// CODE_UNINIT in the meantime.
		state = SDKState.StateIniting;
		// Lifecycle hook, registered before SDK init: resume shows the float window, pause hides
		// it, and destroy releases the SDK.
		JalnoVel.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
			@Override
			public void onResume() {
				GameServiceSDK.showFloatWindow(JalnoVel.getInstance().getContext());
			}

			@Override
			public void onStop() {

			}

			@Override
			public void onPause() {
				GameServiceSDK.hideFloatWindow(JalnoVel.getInstance().getContext());
			}
			
			@Override
			public void onDestroy() {
				GameServiceSDK.destroy(JalnoVel.getInstance().getContext());
			}
		});
		
		String packageName = JalnoVel.getInstance().getContext().getPackageName();

		// The provider authority is derived from the app package; for example, package "a.b" gives
		// "a.b.installnewtype.provider".
		GameServiceSDK.init(JalnoVel.getInstance().getContext(), huawei_appId, huawei_cpId, packageName + ".installnewtype.provider", new GameEventHandler() {
			
			@Override
			public String getGameSign(String appId, String cpId, String ts) {
				return createGameSign(appId + cpId + ts);
			}
			@Override
			public void onResult(Result result) {
				// A non-zero rtnCode resets state to StateDefault and reports CODE_INIT_FAIL with
				// the code appended. Zero marks the SDK initialised, reports success and then
				// starts an update check.
				if (result.rtnCode != 0) {
					state = SDKState.StateDefault;
					JalnoVel.getInstance().onInitResult(OneCode.CODE_INIT_FAIL, "sdk init failed. " + result.rtnCode);
				}else {
					state = SDKState.StateInited;
					JalnoVel.getInstance().onInitResult(OneCode.CODE_INIT_SUCCESS, "sdk init success");
					checkUpdate();
				}
			}
		});
	}
	
	/**
	 * The update check's result is ignored; the handler is there only to supply the game sign.
	 */
	private void checkUpdate() {
		GameServiceSDK.checkUpdate(JalnoVel.getInstance().getContext(), new GameEventHandler() {
			
			@Override
			public String getGameSign(String appId, String cpId, String ts) {
				return createGameSign(appId+cpId+ts);
			}
			
			@Override
			public void onResult(Result result) {
			}
		});
	}
	
	/**
	 * Also called after a verified login and on every activity resume.
	 */
	public void showFloatButton() {
		GameServiceSDK.showFloatWindow(JalnoVel.getInstance().getContext());
	}
	
	/**
	 * login
	 */
	public void login() {
		
		// Refused with CODE_UNINIT and an empty message until init has succeeded.
		if (state.ordinal() < SDKState.StateInited.ordinal()) {
			JalnoVel.getInstance().onUserResult(OneCode.CODE_UNINIT, "");
			return;
		}
		
		if (!SDKTools.isNetworkAvailable(JalnoVel.getInstance().getContext())) {
			JalnoVel.getInstance().onUserResult(OneCode.CODE_NO_NETWORK, "The network now is unavailable");
			return;
		}
		
		// StateLogin still passes isInited, so pay is not blocked while a login is pending.
		state = SDKState.StateLogin;
		GameServiceSDK.login(JalnoVel.getInstance().getContext()
				, new GameEventHandler() {
					
					@Override
					public String getGameSign(String appId, String cpId, String ts) {
						return createGameSign(appId+cpId+ts);
					}
					
					@Override
					public void onResult(Result result) {
						if (result.rtnCode != 0) {
							// Failure returns state to StateInited so that login can be called
							// again.
							state = SDKState.StateInited;
							JalnoVel.getInstance().onUserResult(OneCode.CODE_LOGIN_FAIL, "login failed " + result.rtnCode);
						}else {
							UserResult userResult = (UserResult) result; 
							// An authorised result is accepted only if the sign over appId + ts +
							// playerId verifies. For example, appId "10", ts "20" and playerId
							// "30" give the signed string "102030".
							if(userResult.isAuth != null && userResult.isAuth == 1 ){
								boolean checkResult = checkSign(huawei_appId + userResult.ts +userResult.playerId , userResult.gameAuthSign);
								if(checkResult){
									state = SDKState.StateLogined;
									showFloatButton();
									OneToken token = new OneToken(userResult.playerId
											, userResult.displayName
											, userResult.toString());
									// Success is reported through onAuthResult, while the failure
									// branches use onUserResult.
									JalnoVel.getInstance().onAuthResult(token);
								}else{
									state = SDKState.StateInited;
									JalnoVel.getInstance().onUserResult(OneCode.CODE_LOGIN_FAIL, "login auth failed check game auth sign error");
								}
							} else if(userResult.isChange != null && userResult.isChange == 1){
								state = SDKState.StateInited;
								JalnoVel.getInstance().onLogoutResult();
							}
						}
					}
				}, 1);
	}
	
	/**
	 * Maps role name, role level and server name onto the SDK's gameRole, gameRank and gameArea
	 * keys. The SDK result is ignored, and any exception is only printed.
	 */
	public void submitExtendData(UserExtraData userExtraData) {
		try {
			Map<String, String> playerInfo = new HashMap<String, String>();
			playerInfo.put("gameRole", userExtraData.getRoleName());
			playerInfo.put("gameRank", userExtraData.getRoleLevel());
			playerInfo.put("gameArea", userExtraData.getServerName());
			
			GameServiceSDK.addPlayerInfo(JalnoVel.getInstance().getContext(), playerInfo, new GameEventHandler() {
				
				@Override
				public void onResult(Result result) {
					
				}
				
				@Override
				public String getGameSign(String appId, String cpId, String ts) {
					return createGameSign(appId+cpId+ts);
				}
			});
			
			// Logged once the call has been issued; it does not wait for the SDK's result.
			DebugConfig.d("提交游戏扩展数据功能调用成功");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shared by every startPay call. It mutates the SDK's result map before verifying it.
	 */
	private GameEventHandler payHandler = new GameEventHandler(){
		@Override
		public void onResult(Result result) { 
			String tip = "支付未成功！";
			PayResult payResult = (PayResult) result;
			Map<String, String> resultMap = payResult.getResultMap();
			String returnCode = resultMap.get("returnCode");
			// Only returnCode "0" with errMsg "success" reaches the signature check. A "0" with
			// any other errMsg is reported as a failure carrying that message.
			if ("0".equals(returnCode)) {
				if ("success".equals(resultMap.get("errMsg"))) {
					tip = "支付成功！";
					String isCheckReturnCode = "isCheckReturnCode";
					// When isCheckReturnCode is "yes", returnCode stays in the signed data;
					// otherwise returnCode is removed as well. In both cases the flag itself is
					// excluded.
					if (resultMap.containsKey(isCheckReturnCode) 
							&& "yes".equals(resultMap.get(isCheckReturnCode))) {
						resultMap.remove(isCheckReturnCode);
					}else{
						resultMap.remove(isCheckReturnCode);
						resultMap.remove("returnCode");
					}
					
					// Takes the sign out of the map so it can be passed on its own to doCheck.
					String sign = resultMap.remove("sign");
					
					// Only a passing check reports CODE_PAY_SUCCESS; a failing one reports
					// CODE_PAY_CHECK_SIGN_FAILED.
					boolean checkSuc = RSAUtil.doCheck(getSignData(resultMap),sign,PAY_RSA_PUBLIC);
					if(checkSuc){
						JalnoVel.getInstance().onPayResult(OneCode.CODE_PAY_SUCCESS, "huawei sdk pay success.");
					}else{
						JalnoVel.getInstance().onPayResult(OneCode.CODE_PAY_CHECK_SIGN_FAILED, "huawei sdk pay check sign failed.");
					}
				}else {
					JalnoVel.getInstance().onPayResult(OneCode.CODE_PAY_FAILED, resultMap.get("errMsg"));
				}
			} else if ("30002".equals(returnCode)) {
				tip = "支付结果查询超时！";
				JalnoVel.getInstance().onPayResult(OneCode.CODE_PAY_TIMEOUT, resultMap.get("errMsg"));
			}else {
				// Any other code, including a missing one, reports CODE_PAY_FAILED with the raw
				// returnCode as the message.
				JalnoVel.getInstance().onPayResult(OneCode.CODE_PAY_FAILED, resultMap.get("returnCode"));
			}
			// The toast shows the tip chosen above, whatever the outcome.
			Toast.makeText(JalnoVel.getInstance().getContext(), tip,
					Toast.LENGTH_SHORT).show();
		}
		@Override
		public String getGameSign(String appId, String cpId, String ts) {
			return createGameSign(appId + cpId + ts);
		}
	};
	
	/**
	 * The order info is built before the init and network checks, so the price is parsed even when
	 * the call is then refused.
	 */
	public void pay(Activity context, PayParams payParams) {
		Map<String, Object> payInfo = buildOrderInfo(payParams);
		if (null == payInfo) {
			JalnoVel.getInstance().onPayResult(OneCode.CODE_PAY_INFOINCOMPLETED, "The pay param not completed");
			return;
		}
		if (!isInited()) {
			JalnoVel.getInstance().onPayResult(OneCode.CODE_UNINIT, "The sdk is not inited.");
			return;
		}
		
		if (!SDKTools.isNetworkAvailable(context)) {
			JalnoVel.getInstance().onPayResult(OneCode.CODE_NO_NETWORK, "The network now is unavailable");
			return;
		}
		// The outcome arrives later through payHandler.
		GameServiceSDK.startPay(context, payInfo, payHandler);
	}
	
	/**
	 * Builds the string that pay results are verified against. Keys are sorted in natural String
	 * order, null values are dropped, and pairs are joined with "&". For example, {b=2, a=1,
	 * sign=x, c=null} gives "a=1&b=2".
	 */
	public static String getSignData(Map<String, String> params) {
		StringBuffer content = new StringBuffer();

		// 按照key做排序
		List<String> keys = new ArrayList<String>(params.keySet());
		Collections.sort(keys);

		for (int i = 0; i < keys.size(); i++) {
			String key = keys.get(i);

			// sign 不参与签名
			if ("sign".equals(key)) {
				continue;
			}
			String value = params.get(key);
			// The separator depends on how much has already been written, so skipped nulls never
			// leave a stray "&".
			if (value != null) {
				content.append((content.length() == 0 ? "" : "&") + key + "=" + value);
			}
		}
		return content.toString();
	}
	
	/**
	 * build pay info map
	 * @param payParams
	 * @return
	 */
	private Map<String, Object> buildOrderInfo(PayParams payParams) {
		
		Map<String, Object> payInfo = new HashMap<String, Object>();
		// userID carries payId rather than a player id; userName and applicationID also come from
		// the SDK params.
		payInfo.put("userID", huawei_payId);
		payInfo.put("userName", huawei_userName);
		payInfo.put("applicationID", huawei_appId);
		//price  amount
		float price = Float.parseFloat(payParams.getPrice());
		DecimalFormat decimalFormat=new DecimalFormat("0.00");
		
		payInfo.put("amount", decimalFormat.format(price));
		payInfo.put("productName", payParams.getProductName());
		payInfo.put("requestId", payParams.getOrderNo());
		payInfo.put("productDesc", payParams.getProductDesc());
		
		payInfo.put("notifyUrl", JalnoVel.getInstance().getPayNotifyUrl());
		payInfo.put("extReserved", payParams.getExt());
		// The sign comes ready-made from PayParams and is not computed here.
		payInfo.put("sign", payParams.getSign());
		payInfo.put("serviceCatalog", "X6");
		// showLog is stored as a Boolean, unlike the other values.
		payInfo.put("showLog", huawei_debugMode);
		
		// Landscape sends 2. Portrait and undefined orientations both send 1.
		if (JalnoVel.getInstance().getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			payInfo.put("screentOrient",2);
		}else {
			payInfo.put("screentOrient",1);
		}
		
		return payInfo;
	}
	
	/**
	 * is inited or not
	 * @return
	 */
	public boolean isInited() {
		// True for StateInited and for every state declared after it, so logged-in states count as
		// initialised.
		return state.ordinal() >= SDKState.StateInited.ordinal() ;
	}
}
