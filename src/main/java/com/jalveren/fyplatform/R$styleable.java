/*
 * Index constants into CropImageView: showThirds is 1, and CropImageView[1] is 2130771970, equal
 * to R$attr.showThirds; the other three match in the same way.
 */
package com.jalveren.fyplatform;

public final class R$styleable {
	public static final int CropImageView_highlightColor = 0;

	public static final int CropImageView_showCircle = 2;

	public static final int CropImageView_showHandles = 3;

	public static final int CropImageView_showThirds = 1;

	public static final int[] CropImageView = { 2130771969, 2130771970,
			2130771971, 2130771972 };
	 
	public R$styleable() {
	}
	
}
