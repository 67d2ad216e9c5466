/*
 * Tells JS through callNativeMethodAyscResp that the installer was started, with result 0; posted
 * to the GL thread.
 */
package com.jalveren.fyplatform.service;

import com.jalveren.fyplatform.jni.JniComm;

/**
* 安装apk成功的回调, 通知js
*/
final class InstallSuccessTask implements Runnable {

    @Override
    public final void run() {

        JniComm.callNativeMethodAyscResp("installApk", "{\"result\":0}");
    }
}
