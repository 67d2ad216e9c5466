/*
 * Twenty-two int constants declared in alphabetical order, with values rising by one from
 * 2130903040 for ic_launcher to 2130903061 for icon_yyb_mm, so each value in that range belongs to
 * exactly one name.
 */
package com.jalveren.fyplatform;

public final class R$mipmap {
	public static final int ic_launcher = 2130903040;

	public static final int icon = 2130903041;

	public static final int icon_ayby = 2130903042;

	public static final int icon_baitui = 2130903043;

	public static final int icon_default = 2130903044;

	public static final int icon_djmz = 2130903045;

	public static final int icon_djmz_new = 2130903046;

	public static final int icon_ewan = 2130903047;

	public static final int icon_jcby = 2130903048;

	public static final int icon_lenovo = 2130903049;

	public static final int icon_leshi = 2130903050;

	public static final int icon_ly = 2130903051;

	public static final int icon_mz = 2130903052;

	public static final int icon_mzw = 2130903053;

	public static final int icon_oppo = 2130903054;

	public static final int icon_pyw = 2130903055;

	public static final int icon_qihoo = 2130903056;

	public static final int icon_tr = 2130903057;

	public static final int icon_uc = 2130903058;

	public static final int icon_youku = 2130903059;

	public static final int icon_yyb = 2130903060;

	public static final int icon_yyb_mm = 2130903061;
	 
	/**
	 * The constructor is empty; every member is a static constant, so an instance carries no
	 * state.
	 */
	public R$mipmap() {
	}
	
}
