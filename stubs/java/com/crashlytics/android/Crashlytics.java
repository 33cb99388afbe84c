// Stand-in for the Fabric Crashlytics SDK (com.crashlytics.android, not served by any registry): only the members
// this app calls. Nothing is recorded or sent.
package com.crashlytics.android;

public class Crashlytics {

    private Crashlytics() {
    }

    public static void setUserIdentifier(String identifier) {
    }

    public static void setString(String key, String value) {
    }
}
