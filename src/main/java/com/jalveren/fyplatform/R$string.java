/*
 * Nineteen int constants spanning 2131034112 to 2131034130 without gaps. The five crop__ entries
 * hold the lowest values, 2131034112 to 2131034116, in declaration order, and the fourteen
 * app_name entries follow from 2131034117 to 2131034130, even though crop__ is declared last.
 */
package com.jalveren.fyplatform;

public final class R$string {
	public static final int app_name = 2131034117;

	public static final int app_name_awy439 = 2131034118;

	public static final int app_name_ayby = 2131034119;

	public static final int app_name_baidusingle = 2131034120;

	public static final int app_name_dianwan = 2131034121;

	public static final int app_name_jcby = 2131034122;

	public static final int app_name_longyou = 2131034123;

	public static final int app_name_lsj = 2131034124;

	public static final int app_name_qmlby = 2131034125;

	public static final int app_name_shenhai = 2131034126;

	public static final int app_name_tianrui = 2131034127;

	public static final int app_name_wangzhe = 2131034128;

	public static final int app_name_youku = 2131034129;

	public static final int app_name_yqwby = 2131034130;

	public static final int crop__cancel = 2131034112;

	public static final int crop__done = 2131034113;

	public static final int crop__pick_error = 2131034114;

	public static final int crop__saving = 2131034115;

	public static final int crop__wait = 2131034116;
	
	public R$string() {
	}
	
}
