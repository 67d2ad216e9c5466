/*
 * Tells JS through callNativeMethodAyscResp that installApk failed, with result 1; posted to the
 * GL thread.
 */
package com.jalveren.fyplatform.service;

import com.jalveren.fyplatform.jni.JniComm;

/**
* 安装失败任务
*/
final class InstallFailTask implements Runnable {

    @Override
    public final void run() {

        JniComm.callNativeMethodAyscResp("installApk", "{\"result\":1}");
    }
}
