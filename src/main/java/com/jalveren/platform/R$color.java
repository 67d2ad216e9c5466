/*
 * Colour resource ids held as static final int constants, so javac inlines them wherever they are
 * used. The values must match the ids in the packaged resources, or lookups by id will not find
 * these colours.
 */
package com.jalveren.platform;

public final class R$color {
    public static final int activity_background = 2131165185;
    public static final int black = 2131165186;
    public static final int blue = 2131165187;
    public static final int circle_bkg_yellow = 2131165188;
    public static final int gray = 2131165192;
    public static final int green = 2131165193;
    public static final int list_content = 2131165194;
    public static final int list_name = 2131165195;
    public static final int red = 2131165196;
    public static final int transparent = 2131165197;
    public static final int white = 2131165198;
    public static final int window_bkg = 2131165199;
}
