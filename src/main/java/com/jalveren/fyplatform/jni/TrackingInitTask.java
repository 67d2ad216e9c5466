/*
 * Starts the tracking SDK with the uid, channel and app name sent from JS, and resets the SDK
 * first when isNewAcct is "1". JniComm parses the JSON and posts this task to the UI thread.
 */
package com.jalveren.fyplatform.jni;

import com.alibaba.fastjson.JSONObject;
import com.ht.htrackingsdklib.Tracking;
import com.jalveren.fyplatform.AppActivity;

final class TrackingInitTask implements Runnable {

    private JSONObject trackingParams;

    TrackingInitTask(JSONObject jsonObject)
    {
        this.trackingParams = jsonObject;
    }

    @Override
    public final void run() {

        // A missing isNewAcct throws on equals; the exception is printed and init is skipped.
        try {

            // {"appName": "...", "isNewAcct":"0" or "1", "uid":"...", "chnl":"..."}
            if(trackingParams.getString("isNewAcct").equals("1"))
            {
                Tracking.reset(AppActivity.getThiz());
            }
            Tracking.init(AppActivity.getThiz(), null,false,
                    trackingParams.getString("uid"),
                    trackingParams.getString("chnl"),
                    trackingParams.getString("appName"));

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
