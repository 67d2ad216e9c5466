/*
 * Two int constants, 2130968576 and 2130968577, in declaration order.
 */
package com.jalveren.fyplatform;

public final class R$layout {
	public static final int crop__activity_crop = 2130968576;

	public static final int crop__layout_done_cancel = 2130968577;
	 
	public R$layout() {
	}
	
}
