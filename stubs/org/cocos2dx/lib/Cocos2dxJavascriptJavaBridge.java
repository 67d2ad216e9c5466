/*
 * Stand-in for the Cocos2d-x JavaScript bridge (plain: there is no JS engine, the script is logged).
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static String evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString: " + script);
        return "";
    }
}
