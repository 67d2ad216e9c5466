/*
 * Abstract PlatformBase subclass whose onActivityResult does nothing unless a subclass overrides
 * it.
 */
package com.jalveren.platform;

import android.content.Intent;

public abstract class ActivityResultBridge extends PlatformBase {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
