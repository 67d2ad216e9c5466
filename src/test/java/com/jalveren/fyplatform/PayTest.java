/*
 * Checks the payment flow. startPay turns the order JSON into an intent for PayActivity, started
 * for a result, and that result returns to native as callNativeMethodAyscResp startPay with result
 * 0 when paid and 1 otherwise. An order that is not JSON fails at once, without opening the pay
 * screen.
 */
package com.jalveren.fyplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.jalveren.fyplatform.jni.JniComm;
import com.yuanlang.pay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class PayTest extends LaunchedApp {
    // itemName is Base64 of the UTF-8 text "金币".
    private static final String ORDER = "{\"userId\":\"7\",\"itemType\":1,\"itemPrice\":6.5,\"orderNo\":\"A100\","
            + "\"notifyUrl\":\"http://localhost/n\",\"point\":\"p1\",\"itemName\":\"6YeR5biB\"}";

    private ShadowActivity.IntentForResult startPay() {
        JniComm.callNativeMethodAysc("startPay", ORDER);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Every order is expected to use request code 1000.
        assertEquals(1000, request.requestCode);
        return request;
    }

    @Test
    public void payScreenGetsTheOrderAndItsUnpaidAnswerReachesNative() throws Exception {
        ShadowActivity.IntentForResult request = startPay();
        // The price 6.5 is sent as 650 in order_price, a factor of 100, and itemName arrives
        // decoded in item_name.
        assertEquals(650, request.intent.getIntExtra("order_price", 0));
        assertEquals("金币", request.intent.getStringExtra("item_name"));
        assertEquals("A100", request.intent.getStringExtra("order_id"));

        // Running the pay screen without paying lets it set its own result, which is then handed
        // back to the app's activity as Android would do it.
        PayActivity payScreen = Robolectric.buildActivity(PayActivity.class, request.intent).setup().get();
        shadowOf(activity).receiveResult(request.intent, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        awaitNative("callNativeMethodAyscResp startPay {\"result\":1}");
        // Neither outcome may end the game through the script cc.game.exitdl().
        assertFalse(scripts().contains("cc.game.exitdl()"));
    }

    @Test
    public void paidAnswerReachesNativeAsSuccess() throws Exception {
        ShadowActivity.IntentForResult request = startPay();
        // RESULT_OK with pay_result_id "200" and the same order id and price counts as paid.
        Intent paid = new Intent().putExtra("pay_result_id", "200").putExtra("order_id", "A100").putExtra("order_price", 650);
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, paid);
        awaitNative("callNativeMethodAyscResp startPay {\"result\":0}");
        assertFalse(scripts().contains("cc.game.exitdl()"));
    }

    @Test
    public void orderThatIsNotJsonFailsAtOnce() throws Exception {
        JniComm.callNativeMethodAysc("startPay", "not json");
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        awaitNative("callNativeMethodAyscResp startPay {\"result\":1}");
    }

    /** WeChat pay answers each flavour's <package>.wxapi.WXPayEntryActivity by its declared name. */
    @Test
    public void weChatPayEntryScreensAreDeclared() throws PackageManager.NameNotFoundException {
        for (Class<?> screen : new Class<?>[]{com.jalveren.goldtoadfish.aiyouby.wxapi.WXPayEntryActivity.class,
                com.jalveren.goldtoadfish.youyimm.wxapi.WXPayEntryActivity.class}) {
            // getActivityInfo throws NameNotFoundException for a class the manifest does not
            // declare, so a missing screen also fails the test.
            assertTrue(activity.getPackageManager().getActivityInfo(new ComponentName(activity, screen), 0).exported);
        }
    }
}
