// Stand-in for the Zoho SalesIQ Mobilisten SDK (not served by any registry): only the members that the patched SDK
// classes in src/main/java/com/zoho/livechat/android/comm use.
package com.zoho.livechat.android.utils;

/**
 * Fetches the style sheet of help articles. There is no chat service here, so the thread does nothing.
 */
public class GetArticleCSSUtil extends Thread {

    public GetArticleCSSUtil(String cssVersion) {
    }

    @Override
    public void run() {
    }
}
