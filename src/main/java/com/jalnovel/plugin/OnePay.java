/*
 * Routes payments to the pay plugin from PluginFactory through one lazily created instance, which
 * needs init first. pay stamps the SDK user id, name and channel onto the PayParams, then a
 * background task fetches an order from OneVerify.payPrepare and copies its fields onto that same
 * object. On the main thread the params reach the plugin only if an order number is set; otherwise
 * CODE_GETORDER_FAIL goes to JalnoVel.onPayResult.
 */
package com.jalnovel.plugin;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalnovel.Constants;
import com.jalnovel.IPay;
import com.jalnovel.JalnoVel;
import com.jalnovel.OneCode;
import com.jalnovel.PayParams;
import com.jalnovel.PluginFactory;
import com.jalnovel.verify.OneOrder;
import com.jalnovel.verify.OneVerify;

public class OnePay {

    private IPay payPlugin;

    private static OnePay instance;

    public static OnePay getInstance() {
        if (instance == null) {
            instance = new OnePay();
        }

        return instance;
    }

    private OnePay() {

    }

    public void init() {
        // Replaces any plugin from an earlier call; the cast relies on the factory returning an
        // IPay for the pay plugin type.
        payPlugin = (IPay) PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_PAY);
    }

    public boolean isSupport(String method) {
        // isInited is not a pure check: before init this call also shows a toast and reports
        // CODE_UNINIT, then returns false.
        return isInited() ? payPlugin.isSupportMethod(method) : false;
    }

    /**
     * 支付
     */
    public void pay(PayParams data) {
        if (isInited()) {
            // 先把用户信息存入data
            data.setSdkId(JalnoVel.getInstance().getSDKUserID());
            data.setSdkName(JalnoVel.getInstance().getSDKUsername());
            data.setPayChannel(JalnoVel.getInstance().getCurrChannel());

            PayPrepareTask task = new PayPrepareTask();
            task.execute(data);
        }
    }

    public boolean isInited() {

        boolean ret = false;
        if (payPlugin == null) {
            Toast.makeText(JalnoVel.getInstance().getContext(), "未初始化", Toast.LENGTH_SHORT).show();
            JalnoVel.getInstance().onPayResult(OneCode.CODE_UNINIT, "The sdk is not inited.");
        } else {
            ret = true;
        }

        return ret;
    }

    class PayPrepareTask extends AsyncTask<PayParams, Void, PayParams> {

        @Override
        protected PayParams doInBackground(PayParams... params) {

            PayParams p = params[0];

            // Runs off the main thread, so payPrepare may block; order fields are copied only on
            // success, otherwise p goes back as the caller passed it.
            OneOrder order = OneVerify.payPrepare(p);
            if (order.isSuccess()) {
                p.setOrderNo(order.getOrderNo());
                p.setSign(order.getSign());
                p.setAccessKey(order.getAccessKey());
                p.setSdkOrderNo(order.getSdkOrderNo());
                p.setPrepayId(order.getPrepayId());
                p.setNoncestr(order.getNoncestr());
                p.setTimestamp(order.getTimestamp());
            }

            return p;
        }

        @Override
        protected void onPostExecute(PayParams result) {

            // Both a null and an empty order number count as failure, so an unsuccessful prepare
            // on params with no earlier order number ends in the else branch.
            if (result.getOrderNo() != null && !TextUtils.isEmpty(result.getOrderNo())) {
                OnePay.getInstance().payPlugin.pay(result);

            } else {
                Toast.makeText(JalnoVel.getInstance().getContext(), "获取订单失败", Toast.LENGTH_SHORT)
                        .show();
                JalnoVel.getInstance().onPayResult(OneCode.CODE_GETORDER_FAIL,
                        "get orderno failed");
            }
        }
    }

}
