package com.jalveren.fyplatform;

import android.app.Application;

/**
 * Base of the app's Application class.
 */
public class BaseApp extends Application {
}
