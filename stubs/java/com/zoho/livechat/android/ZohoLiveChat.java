// Stand-in for the Zoho SalesIQ Mobilisten SDK (not served by any registry): only the members this app calls.
// There is no chat service here: Chat.show() only marks the chat as shown, readable through Chat.isShown().
package com.zoho.livechat.android;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class ZohoLiveChat {

    private static final ApplicationManager APPLICATION_MANAGER = new ApplicationManager();

    private ZohoLiveChat() {
    }

    public static ApplicationManager getApplicationManager() {
        return APPLICATION_MANAGER;
    }

    public static class Chat {

        private static boolean isShown;

        private Chat() {
        }

        /**
         * Opens the chat window; here it only marks the chat as shown.
         */
        public static synchronized void show() {
            isShown = true;
        }

        /**
         * Whether the chat is shown: a stand-in getter for tests.
         */
        public static synchronized boolean isShown() {
            return isShown;
        }

        static synchronized void hide() {
            isShown = false;
        }

        /**
         * The language chosen for the chat; none is chosen in this app, so null (the device language is used).
         */
        public static Locale getLanguage() {
            return null;
        }
    }

    /**
     * What the SDK knows of the app: the application given to ZohoSalesIQ.init, its keys, and the main thread.
     */
    public static class ApplicationManager {

        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private Application mApplication;
        private String mAppKey;
        private String mAccessKey;

        ApplicationManager() {
        }

        public synchronized void setApplication(Application application, String appKey, String accessKey) {
            mApplication = application;
            mAppKey = appKey;
            mAccessKey = accessKey;
        }

        public synchronized Application getApplication() {
            return mApplication;
        }

        public synchronized String getAppKey() {
            return mAppKey;
        }

        public synchronized String getAccessKey() {
            return mAccessKey;
        }

        public Handler getHandler() {
            return mHandler;
        }

        /**
         * The activity the chat window is shown over; no window is ever drawn here, so null.
         */
        public Activity getCurrentActivity() {
            return null;
        }

        /**
         * Closes the chat window.
         */
        public void removeChatView(Activity activity) {
            Chat.hide();
        }
    }
}
