// Stand-in for the Zoho SalesIQ Mobilisten SDK (not served by any registry): only the members that the patched SDK
// classes in src/main/java/com/zoho/livechat/android/comm use.
package com.zoho.livechat.android.utils;

/**
 * Registers the device for chat push messages. There is no push service here, so the thread does nothing.
 */
public class RegisterUtil extends Thread {

    public RegisterUtil(boolean isPushEnabled, boolean isTestDevice) {
    }

    @Override
    public void run() {
    }
}
