// Stand-in for the Zoho SalesIQ Mobilisten SDK (not served by any registry): only the members that the patched SDK
// classes in src/main/java/com/zoho/livechat/android/comm use.
package com.zoho.livechat.android.config;

import java.util.Hashtable;

public class LDChatConfig {

    private static final PexUtil PEX_UTIL = new PexUtil();

    private LDChatConfig() {
    }

    public static PexUtil getPexUtil() {
        return PEX_UTIL;
    }

    /**
     * Applies what the chat server sends. There is no chat window here to apply it to, so both do nothing.
     */
    public static class PexUtil {

        PexUtil() {
        }

        public void handleRejoinChat(Hashtable chat) {
        }

        public void handleLibraryProperties(Hashtable libraryProperties) {
        }
    }
}
