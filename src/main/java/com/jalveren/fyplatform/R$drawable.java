/*
 * Six int constants whose values rise by one in declaration order, from 2130837504 for
 * crop__divider to 2130837509 for crop__tile.
 */
package com.jalveren.fyplatform;

public final class R$drawable {
	public static final int crop__divider = 2130837504;

	public static final int crop__ic_cancel = 2130837505;

	public static final int crop__ic_done = 2130837506;

	public static final int crop__selectable_background = 2130837507;

	public static final int crop__texture = 2130837508;

	public static final int crop__tile = 2130837509;
	 
	public R$drawable() {
	}
	
}
