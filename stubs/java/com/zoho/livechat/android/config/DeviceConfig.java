// Stand-in for the Zoho SalesIQ Mobilisten SDK (not served by any registry): only the members that the patched SDK
// classes in src/main/java/com/zoho/livechat/android/comm use.
package com.zoho.livechat.android.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.zoho.livechat.android.ZohoLiveChat;

public class DeviceConfig {

    private DeviceConfig() {
    }

    /**
     * The SDK's own preferences, in the application given to ZohoSalesIQ.init.
     */
    public static SharedPreferences getPreferences() {
        Application application = ZohoLiveChat.getApplicationManager().getApplication();
        if (application == null) {
            throw new IllegalStateException("ZohoSalesIQ.init was not called");
        }
        return application.getSharedPreferences("siq_stand_in", Context.MODE_PRIVATE);
    }

    public static String getUserAgentDetails() {
        return "Mobilisten stand-in (Android " + Build.VERSION.RELEASE + ")";
    }

    public static String getLogName() {
        return "MobilistenStandIn";
    }

    /**
     * Whether the chat window is open.
     */
    public static boolean getUILive() {
        return ZohoLiveChat.Chat.isShown();
    }
}
