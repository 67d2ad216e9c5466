/*
 * String resource id for the app name, a compile-time constant inlined wherever it is used.
 */
package com.jalveren.platform;

public final class R$string {
    public static final int app_name = 2131034117;
}
