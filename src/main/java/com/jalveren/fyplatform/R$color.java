/*
 * Sixteen int constants whose values run without gaps from 2131165184 to 2131165199; they are
 * declared in alphabetical order.
 */
package com.jalveren.fyplatform;

public final class R$color {
	public static final int activity_background = 2131165185;

	public static final int black = 2131165186;

	public static final int blue = 2131165187;

	public static final int circle_bkg_yellow = 2131165188;

	public static final int crop__button_bar = 2131165189;

	public static final int crop__button_text = 2131165190;

	public static final int crop__selector_focused = 2131165191;

	/**
	 * This constant takes the lowest value, 2131165184; the others rise by one in declaration
	 * order from activity_background at 2131165185.
	 */
	public static final int crop__selector_pressed = 2131165184;

	public static final int gray = 2131165192;

	public static final int green = 2131165193;

	public static final int list_content = 2131165194;

	public static final int list_name = 2131165195;

	public static final int red = 2131165196;

	public static final int transparent = 2131165197;

	public static final int white = 2131165198;

	public static final int window_bkg = 2131165199;
	 
	public R$color() {
	}
	
}
