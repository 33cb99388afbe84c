// Stand-in for the Zoho SalesIQ Mobilisten SDK (not served by any registry): only the members that the patched SDK
// classes in src/main/java/com/zoho/livechat/android/comm use.
package com.zoho.livechat.android.comm;

/**
 * Fetches a chat's messages since a time. There is no chat server here, so request() does nothing.
 */
public class PXRGetVisitorTranscript {

    public PXRGetVisitorTranscript(String chatId, String visitorId, String zldt, long fromTime) {
    }

    public void request() {
    }
}
