/*
 * Five consecutive int constants, 2130771968 to 2130771972, declared out of numeric order;
 * R$styleable.CropImageView reuses the last four.
 */
package com.jalveren.fyplatform;

public final class R$attr {
	public static final int cropImageStyle = 2130771968;

	public static final int highlightColor = 2130771969;

	public static final int showCircle = 2130771971;

	public static final int showHandles = 2130771972;

	public static final int showThirds = 2130771970;
	
	public R$attr() {
	}
	
}
