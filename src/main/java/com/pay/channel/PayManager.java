/*
 * Connects payment requests to the AppTache SDK and reports each outcome as a JSON result flag.
 * init picks per-channel credentials from app metadata and attaches an InitCallback. buyItem
 * parses the order JSON, stores its listener in a static field and starts a payment with request
 * code 1000. The SDK's answer later arrives through onActivityResult on the singleton, which reads
 * that shared listener, so buyItem must run before the result returns.
 */
package com.pay.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.Base64;
import com.jalveren.fyplatform.common.AppDataStore;
import com.jalveren.platform.ActivityResultBridge;
import com.jalveren.platform.ResultListener;
import com.yuanlang.pay.AppTache;

public final class PayManager extends ActivityResultBridge {
    private static PayManager instance = null;
    /**
     * Shared by buyItem and onActivityResult; a later buyItem replaces the listener of an earlier
     * one.
     */
    private static ResultListener callback = null;

    public static synchronized PayManager getInstance() {
        if (instance == null)
            instance = new PayManager();
        return instance;
    }

    private PayManager() {

    }

    public static void init(Activity activity, ResultListener listener) {
        // 此变量用于区分各渠道
        String UMeng_Channel = String.valueOf(
                AppDataStore.getMetaDataInt(activity, "JALVEREN_CHANNEL_SRC_KEY"));
        Log.w("thr_yy", "channel->" + UMeng_Channel);
        String ycId = "", decodeCode = "";
        // Channels not listed here match no case and pass the initial values to AppTache.init.
        switch (UMeng_Channel) {
            case "340":
                decodeCode = "YOUR_ACCESS_CODE_1";
                ycId = "YOUR_APP_ID";
                break;
            case "415":
            case "463":
            case "464":
            case "465":
            case "466":
            case "467":
            case "468":
            case "469":
            case "470":
            case "471":
            case "472":
            case "473":
            case "474":
            case "475":
            case "476":
            case "477":
            case "524":
                decodeCode = "YOUR_ACCESS_CODE_2";
                ycId = "YOUR_APP_ID";
                break;
        }
        AppTache.init(activity, new InitCallback(listener), decodeCode, ycId);
    }

    public static void buyItem(final Activity activity, String json, ResultListener listener) {
        callback = listener;
        try {
            // Any parse or lookup failure lands in the catch and reports result 1, including a
            // missing itemType or itemPrice unboxed from null.
            JSONObject jsonObject = JSON.parseObject(json);
            Log.e("thr_yy", "#### buyItem = " + jsonObject.toJSONString());
            String userId = jsonObject.getString("userId");
            int itemType = jsonObject.getInteger("itemType");
            float itemPrice = jsonObject.getFloat("itemPrice");
            String orderNo = jsonObject.getString("orderNo");
            String notifyUrl = jsonObject.getString("notifyUrl");
            String point = jsonObject.getString("point");
            //Base64转码
            String itemNameEncode = jsonObject.getString("itemName");
            // The item name arrives Base64-encoded and is decoded to UTF-8 text before it goes to
            // the SDK.
            byte[] itemNameEncodeByte = Base64.decodeFast(itemNameEncode);
            String itemName = new String(itemNameEncodeByte, "UTF-8");
            // 转换金额
            int itemPrice_cent = Math.round(itemPrice * 100f);
            Log.e("thr_yy", "#### itemPrice_cent = " + itemPrice_cent);
            Log.w("thr_yy", "point->" + point);
            // 发起支付
            AppTache.requestPay(activity, true, itemPrice_cent, 1,
                    point, itemName, orderNo, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures go to this call's listener directly, not to the shared static one.
            listener.onResult("{\"result\":1}");
        }

    }

    /**
     * 支付回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callback != null) {
            // 1000 matches the last argument passed to requestPay in buyItem, so only that
            // request's result is handled.
            if (requestCode == 1000) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // String concatenation turns a missing extra into the text null, so the
                        // equals check below cannot throw.
                        String orderPrice = "" + bundle.getInt("order_price");
                        String orderId = "" + bundle.getString("order_id");
                        String errorCode = "" + bundle.getString("pay_result_id");
                        String msg = "" + bundle.getString("pay_result_msg");
                        Log.w("thr_yy", "error_code->" + errorCode);
                        // Only pay_result_id 200 counts as success (result 0); anything else,
                        // absent included, reports result 1.
                        if (errorCode.equals("200")) {
                            callback.onResult("{\"result\":0}");
                        } else {
                            callback.onResult("{\"result\":1}");
                        }
                    }
                }
            }
        }
    }

}
