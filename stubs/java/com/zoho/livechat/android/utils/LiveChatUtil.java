// Stand-in for the Zoho SalesIQ Mobilisten SDK (not served by any registry): only the members that the patched SDK
// classes in src/main/java/com/zoho/livechat/android/comm use.
package com.zoho.livechat.android.utils;

import com.zoho.livechat.android.ZohoLiveChat;

public class LiveChatUtil {

    /**
     * The version of this SDK stand-in, sent to the server as X-Mobilisten-Version.
     */
    private static final int VERSION = 1;

    private static String mAvuid;

    private LiveChatUtil() {
    }

    public static boolean isSupportedVersion() {
        return true;
    }

    /**
     * The portal's screen name, which the chat server tells the SDK. There is no chat server here, so null: the
     * embed requests that need it are not sent.
     */
    public static String getScreenName() {
        return null;
    }

    public static synchronized String getAVUID() {
        return mAvuid;
    }

    public static synchronized void setAVUID(String avuid) {
        mAvuid = avuid;
    }

    public static int getVersion() {
        return VERSION;
    }

    public static String getAppkey() {
        return ZohoLiveChat.getApplicationManager().getAppKey();
    }

    public static String getAccesskey() {
        return ZohoLiveChat.getApplicationManager().getAccessKey();
    }

    /**
     * The value as text; null gives "".
     */
    public static String getString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The value as a number; null or text that is not a number gives 0.
     */
    public static long getLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(getString(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The visitor's chat session key; none exists without a chat server, so "".
     */
    public static String getZLDT() {
        return "";
    }

    /**
     * Time of the last message known in the chat; no messages are kept here, so 0.
     */
    public static long getLastMessageTime(String chatId) {
        return 0;
    }
}
