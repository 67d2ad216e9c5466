/*
 * Holds one int constant, crop__bar_height, and an empty constructor.
 */
package com.jalveren.fyplatform;

public final class R$dimen {
	public static final int crop__bar_height = 2131099648;
	 
	public R$dimen() {
	}
	
}
