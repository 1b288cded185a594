/*
 * Exposes SDK actions to Unity as public methods. Login, pay, share and extra-data calls parse any
 * JSON argument first, then hand the SDK call to JalnoVel's main-thread runner. Support and state
 * queries answer on the caller's thread. onCreate wires the SDK context, an optional proxy helper
 * and a listener that forwards results. The activity it stores is later used by initSDK. On the
 * "official" channel, a payment with no named pay method opens a picker dialog before paying.
 */
package com.jalnovel.unity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.jalnovel.JalnoVel;
import com.jalnovel.OneCode;
import com.jalnovel.PayParams;
import com.jalnovel.ShareParams;
import com.jalnovel.UserExtraData;
import com.jalnovel.plugin.OnePay;
import com.jalnovel.plugin.OneShare;
import com.jalnovel.plugin.OneUser;
import com.jalnovel.utils.DebugConfig;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge called from Unity. SDK actions are posted to the main thread and queries return directly.
 * Lifecycle events go to JalnoVel first, then the Unity base class, then the proxy helper.
 */
public class JalnoVelUnityActivity extends UnityPlayerActivity {

    /**
     * Null when constructing the helper fails in onCreate, which is why every hook below checks it
     * before forwarding.
     */
    private ActivityProxyObjectHelper _proxyHelper;
    /**
     * This activity, assigned at the start of onCreate; initSDK hands it to JalnoVel.init, so it
     * is still null if initSDK runs before onCreate.
     */
    private Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before anything else so the setContext call below and any later initSDK get a
        // non-null activity.
        context = this;

         //OneSDK初始化
        JalnoVel.getInstance().setContext(context);

        // The SDK context is set before the Unity base onCreate runs, and the proxy helper is
        // created only after it.
        super.onCreate(savedInstanceState);

        //Unity Proxy 初始化
        try {
            // A failure here is only logged, and _proxyHelper then stays null: the hooks below
            // skip it, and the listener and JalnoVel.onCreate below still run.
            _proxyHelper = new ActivityProxyObjectHelper(this);
            _proxyHelper.onCreate(savedInstanceState);
        } catch (Exception e){
            DebugConfig.e("Failed to create proxyHelper: " + e.getMessage());
        }

        //OneSDK回调接口
        JalnoVel.getInstance().setSDKListener(new JalnoVelUnityListener(this));
        //JalnoVel 生命周期onCreate
        JalnoVel.getInstance().onCreate();
    }

    /**
     * 设置是否打开debug日志
     *
     * @param isDebug 是否启用debug日志
     */
    public void setDebug(boolean isDebug) {
        // Passes the flag to DebugConfig, whose logger this class uses for the initSDK message and
        // proxy-helper failures.
        DebugConfig.setLog(isDebug);
    }

    public void initSDK() {
        // Logged on the calling thread before the post, so it appears before init itself runs on
        // the main thread.
        DebugConfig.i("initSDK");
        JalnoVel.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Uses the activity stored in onCreate, not whatever activity is current when the
                // Runnable runs.
                JalnoVel.getInstance().init(context);
            }
        });

    }

    /*登录*/
    public void login() {
        // Returns before login runs; nothing comes back to Unity from this method itself.
        JalnoVel.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                OneUser.getInstance().login();
            }
        });

    }

    /*自定义登录*/
    public void loginCustom(final String customData) {
        JalnoVel.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // customData is a final parameter so the posted Runnable can read it, and it
                // reaches login(String) unchanged.
                OneUser.getInstance().login(customData);
            }
        });
    }

    /*切换账号*/
    public void switchLogin() {
        JalnoVel.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                OneUser.getInstance().switchLogin();
            }
        });
    }

    /*账户中心*/
    public void showAccountCenter() {
        JalnoVel.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                OneUser.getInstance().showAccountCenter();
            }
        });
    }

    /*注销*/
    public void logout() {
        JalnoVel.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                OneUser.getInstance().logout();
            }
        });
    }

    /*上传SDK游戏玩家数据*/
    public void submitExtraData(String objString) {

        // Parsing happens on the calling thread before posting. On malformed JSON the error is
        // logged, nothing is submitted and the user result gets CODE_PARAM_NOT_COMPLETE.
        final UserExtraData data = parseGameData(objString);
        if (data == null) {
            JalnoVel.getInstance().onUserResult(OneCode.CODE_PARAM_NOT_COMPLETE, "role data incomplete");
            return;
        }
        JalnoVel.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                OneUser.getInstance().submitExtraData(data);
            }
        });

    }

    /*退出游戏*/
    public void exit() {

        JalnoVel.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                OneUser.getInstance().exit();
            }
        });
    }
    
    /*支付*/
    public void pay(String objString) {
    	
    	// Parsed on the calling thread; parsePayParams never returns null, so the post below runs
    	// even after malformed JSON, with whatever fields were set before the exception.
    	final PayParams params = parsePayParams(objString);

        JalnoVel.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
            	// The picker is offered only on the "official" channel; any other channel, or an
            	// official call that already names paySDK, goes straight to OnePay.pay.
            	if (JalnoVel.getInstance().getCurrChannel().equals("official")){
            		if (TextUtils.isEmpty(params.getPaySDK())){//如果未指定支付方式，那么需要弹出支付方式选择框
            			// Item 0 is the alipay entry and item 1 the weixin entry, matching the
            			// mapping in the click listener below.
            			String[] items = new String[] { "支付宝", "微信支付" };  
            			// Preset to match preselected item 0, so confirming without tapping pays
            			// with "alipay". Tapping item 1 and confirming gives "weixin"; tapping 1
            			// then 0 gives "alipay" again.
            			params.setPaySDK("alipay");
            			// Built on the SDK's stored context, which onCreate set to this activity;
            			// it is shown from the posted Runnable.
            			new AlertDialog.Builder(JalnoVel.getInstance().getContext()) 
            					.setTitle("选择支付方式") 
            					.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() 
            					{   
            						@Override   
            						public void onClick(DialogInterface dialog, int which) { 
            							// which is the tapped row index; any value other than 1
            							// falls back to "alipay".
            							if (which == 1){
            								params.setPaySDK("weixin");  
            							}
            							else {
            								params.setPaySDK("alipay"); 
            							}
            						}   
            					}) 
            					.setPositiveButton("确定", new DialogInterface.OnClickListener() 
            					{
            						@Override
            						public void onClick(DialogInterface dialog, int which) 
            						{
                                    	// Pays with whatever paySDK the last tap left in the
                                    	// shared params object.
                                    	OnePay.getInstance().pay(params);
            						} 
            					})
            					.setOnCancelListener(new DialogInterface.OnCancelListener() {
        							
        							@Override
        							public void onCancel(DialogInterface dialog) {
        								// Back or an outside tap reports CODE_PAY_CANCEL through the SDK
        								// pay result instead of paying.
        								JalnoVel.getInstance().onPayResult(OneCode.CODE_PAY_CANCEL, "user cancel");						
        							}
        						})
            					.setCancelable(true)
            					.show(); 
            			
            		}
            		else
            			OnePay.getInstance().pay(params);
            	}
            	else
            		OnePay.getInstance().pay(params);
            }
        });

    }
    
    /*分享*/
    public void share(String objString) {
    	// Parsed before posting. text, mediaType and shareTo are required (without one, the share
    	// result gets CODE_PARAM_NOT_COMPLETE), and a missing title, imagePath or url becomes "".
    	final ShareParams params = parseShareParams(objString);
    	if (params == null) {
    		JalnoVel.getInstance().onShareResult(OneCode.CODE_PARAM_NOT_COMPLETE, "share params incomplete");
    		return;
    	}
    	
    	JalnoVel.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				OneShare.getInstance().share(params);
				
			}
		});
    	
    }

    /*获取渠道ID*/
    public String getChannelId(){
        // Returns the same channel string that pay compares with "official", read directly without
        // posting.
        return JalnoVel.getInstance().getCurrChannel();
    }

    /*获取用户ID*/
    public String getUserId_2(){
        // Returns the SDK user ID as JalnoVel reports it, with no login check here.
        return JalnoVel.getInstance().getSDKUserID();
    }

    /*获取是否登录*/
    public boolean isLogined(){
       return OneUser.getInstance().isLogined();
    }


    /*支持退出游戏*/
    public boolean isSupportExit(){
       // Each name passed to isSupport matches the OneUser method called above, e.g. "exit" for
       // exit() and "showAccountCenter" for showAccountCenter().
       return OneUser.getInstance().isSupport("exit");
    }

    /*支持账户中心*/
    public boolean isSupportAccountCenter(){
        return OneUser.getInstance().isSupport("showAccountCenter");
    }

    /*支持注销*/
    public boolean isSupportLogout(){
        return OneUser.getInstance().isSupport("logout");
    }

    /*支持上传用户数据*/
    public boolean isSupportSubmitExtraData(){
        return OneUser.getInstance().isSupport("submitExtraData");
    }

    /**
     * Passes any name through to isSupport, so Unity can ask about names the fixed helpers above
     * don't cover.
     */
    public boolean isSupportMethod(String method){
        return OneUser.getInstance().isSupport(method);
    }

    //解析游戏数据userData
    private UserExtraData parseGameData(String objString){
        // Filled setter by setter; on failure the partly filled object is dropped and null is
        // returned instead.
        UserExtraData data = new UserExtraData();

        try{

            // Malformed JSON throws JSONException here and also ends in null.
            JSONObject json = new JSONObject(objString);

            // Every key here is required. A missing key stops parsing there, and no data is
            // returned.
            data.setDataType(json.getString("dataType"));
            // getString also accepts non-string values and turns them into text, so a roleLevel of
            // 5 is stored as "5".
            data.setRoleId(json.getString("roleId"));
            data.setRoleName(json.getString("roleName"));
            data.setRoleLevel(json.getString("roleLevel"));
            data.setServerId(json.getString("serverId"));
            data.setServerName(json.getString("serverName"));
            data.setMoneyNum(json.getString("moneyNum"));
            // roleCTime must convert to a long; a number or numeric string works, other text
            // throws and gives null.
            data.setRoleCTime(json.getLong("roleCTime"));

        }catch(JSONException e){
            e.printStackTrace();
            return null;
        }

        return data;
    }
    
    private PayParams parsePayParams(String objString) {
    	// Returned in every case, including after an exception, which is caught broadly and only
    	// logged.
    	PayParams params = new PayParams();
    	
    	try {
    		JSONObject json = new JSONObject(objString);
    		params.setProductId(json.getString("productId"));
    		params.setProductName(json.getString("productName"));
    		params.setProductDesc(json.getString("productDesc"));
    		// price is read with get().toString() so both a number and a string are accepted: 6
    		// gives "6", and "6.00" stays "6.00".
    		params.setPrice(json.get("price").toString());
			// productCount must convert to an int; a numeric string such as "2" also works.
			params.setProductCount(json.getInt("productCount"));
			// serverId and serverName are optional and become "" when absent; a missing required
			// key throws and skips every setter after it.
			if (json.has("serverId"))
				params.setServerId(json.getString("serverId"));
			else
				params.setServerId("");
			if (json.has("serverName"))
				params.setServerName(json.getString("serverName"));
			else
				params.setServerName("");
			params.setRoleId(json.getString("roleId"));
			params.setRoleName(json.getString("roleName"));
			params.setRoleLevel(json.getString("roleLevel"));
			params.setNotifyUrl(json.getString("notifyUrl"));
			params.setExt(json.getString("ext"));
			// An absent paySDK becomes "", which TextUtils.isEmpty in pay treats as unset, so the
			// official channel shows the picker.
			if (json.has("paySDK"))
				params.setPaySDK(json.getString("paySDK"));
			else
				params.setPaySDK("");
			
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	return params;
    }
    
    private ShareParams parseShareParams(String objString) {
    	// The three required keys are read first, so a missing one throws before any optional
    	// default is applied.
    	ShareParams params = new ShareParams();
    	
    	try {
    		JSONObject json = new JSONObject(objString);
    		params.setText(json.getString("text"));
    		params.setMediaType(json.getString("mediaType"));
    		params.setShareTo(json.getString("shareTo"));
    		
    		if (json.has("title"))
    			params.setTitle(json.getString("title"));
    		else
    			params.setTitle("");
    		
    		if (json.has("imagePath"))
    			params.setImagePath(json.getString("imagePath"));
    		else
    			params.setImagePath("");
    		
    		if (json.has("url"))
    			params.setUrl(json.getString("url"));
    		else
    			params.setUrl("");

    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		return null;
    	}

    	return params;
    }


	/**
	 * Takes no Intent and does nothing; it is a separate overload, not the onNewIntent(Intent)
	 * callback below.
	 */
	public void onNewIntent() {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JalnoVel.getInstance().onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);

        if (_proxyHelper != null)
            _proxyHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        JalnoVel.getInstance().onStart();
        super.onStart();
        // Each no-argument hook reaches the proxy by passing its own callback name as a string,
        // here "onStart".
        if (_proxyHelper != null)
            _proxyHelper.invokeZeroParameterMethod("onStart");
    }

    @Override
    public void onPause() {
        JalnoVel.getInstance().onPause();
        super.onPause();
        if (_proxyHelper != null)
            _proxyHelper.invokeZeroParameterMethod("onPause");
    }

    @Override
    public void onResume() {
        JalnoVel.getInstance().onResume();
        super.onResume();

        if (_proxyHelper != null)
            _proxyHelper.invokeZeroParameterMethod("onResume");
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        JalnoVel.getInstance().onNewIntent(newIntent);
        super.onNewIntent(newIntent);

        if (_proxyHelper != null)
            _proxyHelper.onNewIntent(newIntent);
    }

    @Override
    public void onStop() {
        JalnoVel.getInstance().onStop();
        super.onStop();

        if (_proxyHelper != null)
            _proxyHelper.invokeZeroParameterMethod("onStop");
    }

    @Override
    public void onDestroy() {
        JalnoVel.getInstance().onDestroy();
        super.onDestroy();

        if (_proxyHelper != null)
            _proxyHelper.invokeZeroParameterMethod("onDestroy");
    }

    @Override
    public void onRestart() {
        JalnoVel.getInstance().onRestart();
        super.onRestart();

        if (_proxyHelper != null)
            _proxyHelper.invokeZeroParameterMethod("onRestart");
    }

    @Override
    public void onBackPressed() {
        // No JalnoVel call here. Back handling goes to Unity, then to the proxy.
        super.onBackPressed();
        if (_proxyHelper != null)
            _proxyHelper.invokeZeroParameterMethod("onBackPressed");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Here the proxy runs before the base class saves state, the reverse of the other hooks,
        // and JalnoVel gets no call.
        if (_proxyHelper != null)
            _proxyHelper.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restoration goes to the base class first, then to the proxy.
        super.onRestoreInstanceState(savedInstanceState);

        if (_proxyHelper != null)
            _proxyHelper.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Configuration, focus and memory-trim events skip JalnoVel and go to the base class, then
        // to the proxy.
        super.onConfigurationChanged(newConfig);
        if (_proxyHelper != null)
            _proxyHelper.onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (_proxyHelper != null)
            _proxyHelper.onWindowFocusChanged(hasFocus);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The proxy sees the key first, but nothing it returns is used; the base class's return
        // value decides whether the event counts as handled.
        if (_proxyHelper != null)
            _proxyHelper.onKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (_proxyHelper != null)
            _proxyHelper.onKeyUp(keyCode, event);
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        if (_proxyHelper != null)
            _proxyHelper.onTrimMemory(level);
    }

}
