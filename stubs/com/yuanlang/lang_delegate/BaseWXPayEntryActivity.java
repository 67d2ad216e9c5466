/*
 * Stand-in for the pay SDK's WeChat pay entry screen (billing SDK, not rebuilt): a plain Activity.
 */
package com.yuanlang.lang_delegate;

import android.app.Activity;

public class BaseWXPayEntryActivity extends Activity {
}
