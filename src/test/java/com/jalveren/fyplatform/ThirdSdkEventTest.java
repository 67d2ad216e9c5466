/*
 * Posts PayParams events on the default EventBus, as a third-party SDK would, and waits for the
 * script the app hands to the game for each one. funType 101 is a login, 103 an exit and 104 an
 * account switch. The channel held in the app's meta-data decides how a login or switch result is
 * passed on.
 */
package com.jalveren.fyplatform;

import static org.junit.Assert.assertFalse;

import app.model.PayParams;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class ThirdSdkEventTest extends LaunchedApp {
    /** As the manifest's meta-data would give it. */
    private void setChannel(int channel) {
        // The channel takes effect for events posted after this call, as the mid-test channel
        // changes below rely on.
        metaData().putInt("JALVEREN_CHANNEL_SRC_KEY", channel);
    }

    private static void post(int funType, String result) {
        PayParams event = new PayParams(result);
        event.funType = funType;
        EventBus.getDefault().post(event);
    }

    @Test
    public void loginReachesJsByChannel() throws Exception {
        // Channel 324 passes the login result to the callback unchanged. Channel 304 turns it into
        // a result code: an openid gives result 0 with that userid, thr_login_cancel gives -100
        // and no_thr_app gives -200.
        setChannel(324);
        post(101, "{\"code\":5}");
        awaitScript("thirdSdkLoginCallback({\"code\":5})");

        setChannel(304);
        post(101, "{\"openid\":\"abc\"}");
        awaitScript("thirdSdkLoginCallback({\"result\":0,\"userid\":\"abc\"})");
        post(101, "thr_login_cancel");
        awaitScript("thirdSdkLoginCallback({\"result\":-100})");
        post(101, "no_thr_app");
        awaitScript("thirdSdkLoginCallback({\"result\":-200})");
    }

    @Test
    public void exitEvaluatesExitScript() throws Exception {
        post(103, "");
        awaitScript("cc.game.exitdl()");
    }

    @Test
    public void switchAccountRevertsToGuestOrCallsBackByChannel() throws Exception {
        setChannel(320);
        post(104, "{\"code\":1}");
        awaitScript("cc.systemEvent.dispatch(cc.Logic.REVERTGUEST);");

        setChannel(340);
        post(104, "{\"code\":2}");
        awaitScript("thirdSdkChangeCountCallback({\"code\":2})");
        // On channel 320 a switch only reverts to the guest account, so the callback must never
        // have been sent for that earlier code 1 event.
        assertFalse(scripts().contains("thirdSdkChangeCountCallback({\"code\":1})"));
    }
}
