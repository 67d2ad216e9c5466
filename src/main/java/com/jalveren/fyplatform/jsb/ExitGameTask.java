/*
 * GL-thread task, posted by JavascriptJavaBridge.exitGame, that ends the Cocos2d-x director
 * through JavaScript.
 */
package com.jalveren.fyplatform.jsb;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class ExitGameTask implements Runnable {
    ExitGameTask() {
    }

    @Override
    public final void run() {
        Cocos2dxJavascriptJavaBridge.evalString("cc.director.end()");
    }
}
