/*
 * A second empty subclass, like the aiyouby one, inheriting everything from
 * BaseWXPayEntryActivity.
 */
package com.jalveren.goldtoadfish.youyimm.wxapi;

import com.yuanlang.lang_delegate.BaseWXPayEntryActivity;

public class WXPayEntryActivity extends BaseWXPayEntryActivity {
}
