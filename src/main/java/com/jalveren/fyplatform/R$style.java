/*
 * Six int constants, Crop and its five Crop_ variants, with values rising by one in declaration
 * order from 2131230720 to 2131230725.
 */
package com.jalveren.fyplatform;

public final class R$style {
	public static final int Crop = 2131230720;

	public static final int Crop_ActionButton = 2131230721;

	public static final int Crop_ActionButtonText = 2131230722;

	public static final int Crop_ActionButtonText_Cancel = 2131230723;

	public static final int Crop_ActionButtonText_Done = 2131230724;

	public static final int Crop_DoneCancelBar = 2131230725;
	 
	public R$style() {
	}
	
}
