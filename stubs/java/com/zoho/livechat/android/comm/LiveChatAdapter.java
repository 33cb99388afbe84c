// Stand-in for the Zoho SalesIQ Mobilisten SDK (not served by any registry): only the members that the patched SDK
// classes in src/main/java/com/zoho/livechat/android/comm use.
package com.zoho.livechat.android.comm;

import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.PEXRequest;

/**
 * The connection to the chat server. There is no chat server here, so it is never connected and cannot send.
 */
public class LiveChatAdapter {

    public enum Status {
        CONNECTED,
        DISCONNECTED
    }

    private LiveChatAdapter() {
    }

    public static Status getStatus() {
        return Status.DISCONNECTED;
    }

    public static void process(PEXRequest request) throws PEXException {
        throw new PEXException("Not connected to a chat server");
    }

    public static void disconnect() {
    }
}
