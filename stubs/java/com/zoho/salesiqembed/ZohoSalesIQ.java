// Stand-in for the Zoho SalesIQ Mobilisten SDK (not served by any registry): only the members this app calls.
// There is no chat service here: the visitor id is only kept, readable through getVisitorId().
package com.zoho.salesiqembed;

import android.app.Application;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.exception.InvalidVisitorIDException;

public class ZohoSalesIQ {

    private static String mVisitorId;

    private ZohoSalesIQ() {
    }

    /**
     * Keeps the application and the portal's app and access keys; nothing is checked or contacted.
     */
    public static void init(Application application, String appKey, String accessKey) {
        ZohoLiveChat.getApplicationManager().setApplication(application, appKey, accessKey);
    }

    /**
     * Ties later chats to the app's own id for the user. A null or blank id is refused.
     */
    public static synchronized void registerVisitor(String visitorId) throws InvalidVisitorIDException {
        if (visitorId == null || visitorId.trim().isEmpty()) {
            throw new InvalidVisitorIDException("Visitor ID is empty");
        }
        mVisitorId = visitorId;
    }

    /**
     * Forgets the registered visitor, as on log-out.
     */
    public static synchronized void unregisterVisitor() {
        mVisitorId = null;
    }

    /**
     * The registered visitor id, or null: a stand-in getter for tests.
     */
    public static synchronized String getVisitorId() {
        return mVisitorId;
    }
}
