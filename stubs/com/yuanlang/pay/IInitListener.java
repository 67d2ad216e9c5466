/*
 * Stand-in for the pay SDK's init listener (billing SDK, not rebuilt).
 */
package com.yuanlang.pay;

public interface IInitListener {
    boolean onUpdateStart();

    boolean onUpdateEnd();

    void onInitFinish(int code, String msg);
}
