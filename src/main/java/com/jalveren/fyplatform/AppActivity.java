/*
 * Hosts the Cocos2d-x game activity and relays platform events into the JavaScript side. onCreate
 * keeps a static reference to itself, sets up the database and pay layer, registers a connectivity
 * receiver and an EventBus subscriber, and starts CheckBackgroundService; onDestroy undoes the
 * receiver, service and subscription. Third-party SDK results arrive as PayParams on an EventBus
 * background thread, are copied into the event fields, and are dispatched by funType and by the
 * channel number read from manifest metadata. Work that evaluates script is posted to the GL
 * thread, and the default account switch goes to the UI thread.
 */
package com.jalveren.fyplatform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import app.callback.ThirdCallbackInfo;
import app.model.PayParams;
import com.alibaba.fastjson.JSON;
import com.pay.channel.PayManager;
import com.jalveren.fyplatform.common.AppDataStore;
import com.jalveren.fyplatform.jsb.JavascriptJavaBridge;
import com.jalveren.platform.PlatformBase;
import com.jalveren.platform.entity.UserToken;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity{
    private static final String TAG = "thr_appact";
    /**
     * Set in onCreate; getThiz returns null until then, so the EventBus registration and event
     * handlers that use it depend on onCreate having run first.
     */
    private static AppActivity thiz=null;
    private static String channel = "";// 上报渠道
    public static final int TAKE_PHOTO_REQUEST_CODE = 1;
    /**
     * Registered with Cocos2dxHelper in onCreate so the engine forwards activity results to an
     * ActivityResultHandler bound to this activity.
     */
    PreferenceManager.OnActivityResultListener listener=new ActivityResultHandler(this);

    //java与js通信
    private JavascriptJavaBridge javascriptJavaBridge;

    //检测网络
    ConnectivityManager cm;
    NetworkInfo ni;
    /**
     * -1 means no connected network; otherwise holds the ConnectivityManager type recorded by
     * handleConnection. Static, so it is shared by every instance in the process.
     */
    static int prevConnType=-1;
    private NetworkChangeReceiver connectivityReceiver;

    /**
     * Holds the channel metadata integer as a decimal string, for example 304 becomes "304", which
     * is the form both channel switches compare against.
     */
    private String eventChannel;
    String eventResult;

    /**
     * Holds the same result string as eventResult; loginByWxToJS parses its toString() as JSON.
     */
    private Object eventObj;
    private ThirdCallbackInfo eventCallbackInfo;

    /** 第三方SDK返回结果中所需信息 */
    private int eventFunType, eventCode;

    private String openId = "";//微信用户openid


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must be assigned before the EventBus registration below, which registers whatever
        // getThiz returns.
        thiz = this;
        this.setKeepScreenOn(true);

        javascriptJavaBridge=new JavascriptJavaBridge();
        initSDK();
        // Paired with unregisterReceiver in onDestroy; each registration must be matched there.
        connectivityReceiver = new NetworkChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
        // Reads the current state once at startup so a missing network is reported right away.
        handleConnection();
        Cocos2dxHelper.addOnActivityResultListener(listener);

        PayManager.getInstance();
        //启动服务
        Intent intentService = new Intent(this, CheckBackgroundService.class);
        // Started here and stopped in onDestroy, so the service lives with this activity.
        startService(intentService);
        //注册eventbus
        EventBus.getDefault().register(getThiz());
        Log.w(TAG, "onCreate-->EventBus注册成功");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PayManager.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PayManager.getInstance();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PayManager.getInstance();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PayManager.getInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(connectivityReceiver);

        PayManager.getInstance();

        //停止服务
        Intent intentService = new Intent(this, CheckBackgroundService.class);
        stopService(intentService);
        //取消注册eventbus
        EventBus.getDefault().unregister(getThiz());
        Log.w(TAG, "onDestroy-->EventBus取消注册成功");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        PayManager.getInstance();
    }


    public static AppActivity getThiz(){
        return thiz;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PayManager.getInstance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to the pay layer after the base class has handled
        // it.
        PayManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 初始化SDK
     */
    private void initSDK() {
        PayManager.getInstance();
        if (this != null) {
            // 初始化数据库
            PlatformBase.initDatabase("usertoken.db", new Class[]{UserToken.class}, this.getApplicationContext());

        } else {
            Log.e("JalverenSDK", "Failed to init JalverenSDK, due to context is null");
        }

        PayManager.getInstance();
        // The pay layer is initialised with this activity and an SdkInitCallback only after the
        // usertoken.db database has been opened with the UserToken entity class.
        PayManager.init(this, new SdkInitCallback());
        PayManager.getInstance();
        new NoOpCallback();
    }


    /**
     * Runs on an EventBus background thread. For funType 101 with channel "8000" the result goes
     * through loginByWxToJS; with channel "418" pp.result is passed unchanged to toJSCmdLogin.
     * Types 102 and 103 post to the GL thread, and 104 depends on the channel.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onThirdSdkInfoEvent(PayParams pp) {
        eventCallbackInfo = null;
        eventFunType = pp.funType;
        eventResult = pp.result;
        eventObj = pp.result;
        // Converts the integer metadata to text so it can be matched against the string cases
        // below.
        eventChannel = String.valueOf(AppDataStore.getMetaDataInt(this, "JALVEREN_CHANNEL_SRC_KEY"));
        Log.w(TAG, "eventChannel->" + eventChannel);
        if (eventCallbackInfo != null) {
            eventCode = 0;
            eventObj = null;
            Log.w(TAG, "eventCallbackInfo->" + eventCallbackInfo);
        }

        // Unlisted funType values, and unlisted login channels, are ignored.
        switch (eventFunType) {

            case 101:
                // 登录
                switch(eventChannel) {
                    case "304":
                    case "8000":
                        loginByWxToJS();
                        break;
                    case "324":
                    case "418":
                    case "419":
                    case "420":
                    case "421":
                    case "422":
                    case "522":
                    case "523":
                        JavascriptJavaBridge.toJSCmdLogin(pp.result);
                        Log.w(TAG, "其他:\n" + pp.result);
                        break;
                    default: break;
                }
                break;

            case 102:
                // 支付结果
                getThiz().runOnGLThread(new PayResultRunnable(this));
                break;

            case 103:
                // 退出游戏
                getThiz().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge
                                .evalString("cc.game.exitdl()");
                    }
                });
                break;

            case 104:
                // Channels 320, 417 and 489 dispatch the REVERTGUEST event inside the script;
                // every other channel runs ChangeAccountRunnable on the UI thread instead.
                switch (eventChannel) {
                    case "320":
                    case "417":
                    case "489":
                        getThiz().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // cocos2dx 换个账号
                                Cocos2dxJavascriptJavaBridge.evalString("cc.systemEvent.dispatch(cc.Logic.REVERTGUEST);");
                            }
                        });
                        break;
                    default:
                        getThiz().runOnUiThread(new ChangeAccountRunnable(this));
                        break;
                }
                break;

            default: break;
        }
    }

    /** 微信登录后将openId与结果回传给JS端 */
    private void loginByWxToJS() {
        // Builds an object with result set to eventCode and userid set to the openid field, then
        // sends it to the script. For eventCode 0 and openid "abc" the script receives result 0
        // and userid "abc".
        try {
            // A null eventObj, text that is not a JSON object, or a missing "openid" key all throw
            // and end in the catch block below.
            JSONObject jsonBody = new JSONObject(eventObj.toString());
            Log.w(TAG, "wxJson ->" + jsonBody.toString());
            openId = jsonBody.getString("openid");
            Log.w(TAG, "openId ->" + openId);

            // 登录游戏
            com.alibaba.fastjson.JSONObject resultData = new com.alibaba.fastjson.JSONObject();
            resultData.put("result", eventCode);
            resultData.put("userid", String.valueOf(openId));


            String loginResult = resultData.toJSONString();
            JavascriptJavaBridge.toJSCmdLogin(loginResult);
            Log.w(TAG, "appact->登录游戏:" + loginResult);

        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "异常回调在此:\n" + e.toString());
            if (e.toString().contains("thr_login_cancel")) {
                JavascriptJavaBridge.toJSCmdLogin("{\"result\":-100}");
            } else if (e.toString().contains("no_thr_app")) {
                JavascriptJavaBridge.toJSCmdLogin("{\"result\":-200}");
            } else {
                if (e.toString().contains("thr_login_failed")) {
                    JavascriptJavaBridge.toJSCmdLogin("{\"result\":1}");
                } else {
                    // When eventCode is 0, handleWXLogout runs before the -300 result is sent.
                    if (eventCode==0){
                        JavascriptJavaBridge.handleWXLogout();
                    }
                    JavascriptJavaBridge.toJSCmdLogin("{\"result\":-300}");
                    JavascriptJavaBridge.handleWXLogin(null);
                }

            }
        }
    }


    @Override
    protected void onInitConfig(Activity activity) {
        AppDataStore.startLocation(activity);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(8 , 8, 8, 8, 24, 8);
        return glSurfaceView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     *
     * description: 检测当前网络状态，无网络时通知当前Activity。
     */
    private void handleConnection() {
        // When connected, only the type is recorded and nothing is sent. With no active or
        // connected network, -1 is recorded and reported at once as code 0. A null
        // ConnectivityManager skips both.
        cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            ni = cm.getActiveNetworkInfo();
            if (ni != null && ni.isConnected()) {
                prevConnType = ni.getType();
            } else {
                prevConnType = -1;
                onConnectionChange(-1);
            }
        }
    }

    /**
     *
     * description: 网络状态改变时，通知当前Activity。
     */
    protected void onConnectionChange(int currConnType) {
        // Maps the network type to the script's code: -1 gives 0, TYPE_WIFI gives 1, TYPE_MOBILE
        // gives 2, and any other type gives 3.
        int connType = 0;
        switch (currConnType) {
            case -1:
                connType = 0;
                break;
            case ConnectivityManager.TYPE_MOBILE:
                connType = 2;
                break;
            case ConnectivityManager.TYPE_WIFI:
                connType = 1;
                break;
            default:
                connType = 3;
                break;
        }

        com.alibaba.fastjson.JSONObject jsobOuter = new com.alibaba.fastjson.JSONObject();
        // The code is stored as a string, so Wi-Fi produces {"type":"1"} rather than a number, and
        // that text is posted to the GL thread.
        jsobOuter.put("type", String.valueOf(connType));
        String resultData = JSON.toJSONString(jsobOuter);

        runOnGLThread(new NetworkTypeRunnable(resultData));
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        PayManager.getInstance();
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        PayManager.getInstance();
    }
}
