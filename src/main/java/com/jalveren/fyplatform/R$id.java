/*
 * Seven int constants covering 2131296256 to 2131296262 without gaps; always, changing and never
 * take the lowest three, and the other four fill the rest.
 */
package com.jalveren.fyplatform;

public final class R$id {
	public static final int always = 2131296256;

	public static final int btn_cancel = 2131296261;

	public static final int btn_done = 2131296262;

	public static final int changing = 2131296257;

	public static final int crop_image = 2131296260;

	public static final int done_cancel_bar = 2131296259;

	public static final int never = 2131296258;
	 
	public R$id() {
	}
	
}
