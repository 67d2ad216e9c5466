/*
 * Stand-in for the pay SDK's pay screen (billing SDK, not rebuilt): it answers at once, unpaid.
 */
package com.yuanlang.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Intent result = new Intent();
        result.putExtra("pay_result_id", "0");
        result.putExtra("pay_result_msg", "unpaid");
        result.putExtra("order_id", request.getStringExtra("order_id"));
        result.putExtra("order_price", request.getIntExtra("order_price", 0));
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
