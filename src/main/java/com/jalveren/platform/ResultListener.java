/*
 * Callback that receives one result as JSON text; implementations in the jsb package either pass
 * it on or ignore it.
 */
package com.jalveren.platform;

public interface ResultListener {
    public void onResult(String jsonstr);
}
