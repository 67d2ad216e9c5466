/*
 * GL-thread task that ends the Cocos2d-x director through JavaScript, posted after logout results.
 */
package com.jalveren.fyplatform.jsb;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class DirectorEndTask implements Runnable {
    DirectorEndTask() {
    }

    @Override
    public final void run() {
        Cocos2dxJavascriptJavaBridge.evalString("cc.director.end()");
    }
}
