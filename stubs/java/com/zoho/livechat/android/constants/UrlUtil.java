// Stand-in for the Zoho SalesIQ Mobilisten SDK (not served by any registry): only the members that the patched SDK
// classes in src/main/java/com/zoho/livechat/android/comm use.
package com.zoho.livechat.android.constants;

public class UrlUtil {

    private UrlUtil() {
    }

    /**
     * The chat service's address. There is no chat service here, so null; nothing asks for it while
     * LiveChatUtil.getScreenName() is null.
     */
    public static String getServiceUrl() {
        return null;
    }
}
