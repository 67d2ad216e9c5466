/*
 * Stand-in for the pay SDK's entry point (billing SDK, not rebuilt): it never takes a payment.
 */
package com.yuanlang.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

public final class AppTache {
    /** Reports 1 (ready) when given an access code and an app id, else 0. */
    public static void init(Activity activity, IInitListener listener, String accessCode, String appId) {
        if (TextUtils.isEmpty(accessCode) || TextUtils.isEmpty(appId)) {
            listener.onInitFinish(0, "missing access code or app id");
        } else {
            listener.onInitFinish(1, "ok");
        }
    }

    /** Starts the SDK's pay screen, which answers on requestCode. */
    public static void requestPay(Activity activity, boolean showDialog, int priceCent, int count,
                                  String point, String itemName, String orderNo, int requestCode) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("order_price", priceCent);
        intent.putExtra("order_id", orderNo);
        intent.putExtra("point", point);
        intent.putExtra("item_name", itemName);
        activity.startActivityForResult(intent, requestCode);
    }
}
