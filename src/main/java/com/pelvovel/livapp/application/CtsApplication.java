package com.pelvovel.livapp.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.pelvovel.livapp.models.VoFilterActivity;
import com.pelvovel.livapp.models.VoFilterCars;
import com.pelvovel.livapp.models.VoFilterFlight;
import com.pelvovel.livapp.models.VoFilterHotels;
import com.pelvovel.livapp.models.VoFilterVacationRental;
import com.pelvovel.livapp.object_box_entities.BoxActivityCityRecentSearch;
import com.pelvovel.livapp.object_box_entities.BoxCarCityRecentSearch;
import com.pelvovel.livapp.object_box_entities.BoxCarRecentSearch;
import com.pelvovel.livapp.object_box_entities.BoxCityRecentSearch;
import com.pelvovel.livapp.object_box_entities.MyObjectBox;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.lang.ref.WeakReference;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * The application: opens the ObjectBox store with the recent-search boxes, sets up Firebase and
 * the Zoho SalesIQ chat, reads the version and holds the process-wide state the screens share
 * (search filters, sort choice, force-update and flight back flags).
 */
public class CtsApplication extends Application {

    private static final String CLASS_NAME = "CtsApplication";

    /**
     * Placeholder Firebase settings; they name no real project, so tokens stay local.
     */
    private static final String FIREBASE_APPLICATION_ID = "1:000000000000:android:0000000000000000";
    private static final String FIREBASE_PROJECT_ID = "livapp-placeholder";
    private static final String FIREBASE_API_KEY = "AIzaSy000000000000000000000000000000000";

    /**
     * Zoho SalesIQ portal keys of the support chat (placeholders, like the other keys in the app).
     */
    private static final String ZOHO_APP_KEY = "YOUR_ZOHO_APP_KEY";
    private static final String ZOHO_ACCESS_KEY = "YOUR_ZOHO_ACCESS_KEY";

    /**
     * Sort choice of the current result list, 1 to 8.
     */
    public static int intSelectedPosition = 1;

    /**
     * Filter choices of the current result lists.
     */
    public static VoFilterActivity mVoFilterActivity = new VoFilterActivity();
    public static VoFilterCars mVoFilterCars = new VoFilterCars();
    public static VoFilterFlight mVoFilterFlight = new VoFilterFlight();
    public static VoFilterHotels mVoFilterHotels = new VoFilterHotels();
    public static VoFilterVacationRental mVoFilterVacationRental = new VoFilterVacationRental();

    private static WeakReference<Activity> mActivity = new WeakReference<>(null);
    private static boolean isCalling = false;
    private static boolean isFlightBackPressed = false;
    private static String mStringVersionNumber = "";
    private static String mStringUserIpAddress;

    /**
     * One store per process; a later application object reuses it.
     */
    private static BoxStore mBoxStore;
    private static Box<BoxCityRecentSearch> mBoxCityRecentSearch;
    private static Box<BoxCarRecentSearch> mBoxCarRecentSearch;
    private static Box<BoxCarCityRecentSearch> mBoxCarCityRecentSearch;
    private static Box<BoxActivityCityRecentSearch> mBoxActivityCityRecentSearch;

    private String mStringVersionName = "";
    private int mIntVersionCode = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        readVersion();
        initObjectBox(this);
        initFirebase();
        ZohoSalesIQ.init(this, ZOHO_APP_KEY, ZOHO_ACCESS_KEY);
    }

    // ---------------------------------------------------------------------------------------------
    // Version

    private void readVersion() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            mStringVersionName = packageInfo.versionName != null ? packageInfo.versionName : "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mIntVersionCode = (int) packageInfo.getLongVersionCode();
            } else {
                mIntVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(CLASS_NAME, "readVersion", e);
        }
        mStringVersionNumber = mStringVersionName;
    }

    /**
     * @return the version name from the package, e.g. "1.0"
     */
    public String getVersionName() {
        return mStringVersionName;
    }

    /**
     * @return the version code from the package
     */
    public int getVersionCode() {
        return mIntVersionCode;
    }

    /**
     * @return the version name of the running app, "" before the application has started
     */
    public static String getVersionNumber() {
        return mStringVersionNumber;
    }

    // ---------------------------------------------------------------------------------------------
    // ObjectBox

    private static synchronized void initObjectBox(Context context) {
        if (mBoxStore == null || mBoxStore.isClosed()) {
            mBoxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
        }
        mBoxCityRecentSearch = mBoxStore.boxFor(BoxCityRecentSearch.class);
        mBoxCarRecentSearch = mBoxStore.boxFor(BoxCarRecentSearch.class);
        mBoxCarCityRecentSearch = mBoxStore.boxFor(BoxCarCityRecentSearch.class);
        mBoxActivityCityRecentSearch = mBoxStore.boxFor(BoxActivityCityRecentSearch.class);
    }

    /**
     * Recent flight airport searches.
     */
    public static Box<BoxCityRecentSearch> getRecentSearchBox() {
        return mBoxCityRecentSearch;
    }

    /**
     * Recent car searches (pick-up and drop-off pairs).
     */
    public static Box<BoxCarRecentSearch> getCarRecentSearchBox() {
        return mBoxCarRecentSearch;
    }

    /**
     * Recent car location searches.
     */
    public static Box<BoxCarCityRecentSearch> getCarCityRecentSearchBox() {
        return mBoxCarCityRecentSearch;
    }

    /**
     * Recent activity destination searches.
     */
    public static Box<BoxActivityCityRecentSearch> getActivityRecentCitySearchBox() {
        return mBoxActivityCityRecentSearch;
    }

    // ---------------------------------------------------------------------------------------------
    // Firebase

    /**
     * The push token of the log-in screen comes from FirebaseInstanceId, which needs an
     * initialised FirebaseApp.
     */
    private void initFirebase() {
        try {
            if (FirebaseApp.getApps(this).isEmpty()) {
                FirebaseOptions options = new FirebaseOptions.Builder()
                        .setApplicationId(FIREBASE_APPLICATION_ID)
                        .setProjectId(FIREBASE_PROJECT_ID)
                        .setApiKey(FIREBASE_API_KEY)
                        .build();
                FirebaseApp.initializeApp(this, options);
            }
        } catch (IllegalStateException e) {
            Log.e(CLASS_NAME, "initFirebase", e);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Shared state

    /**
     * Remembers the screen in front.
     */
    public static void setActivity(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    /**
     * True while a force-update request is running.
     */
    public static boolean isIsCalling() {
        return isCalling;
    }

    public static void setIsCalling(boolean calling) {
        isCalling = calling;
    }

    /**
     * Set when the flight booking flow goes back to the flight list.
     */
    public static boolean isIsFlightBackPressed() {
        return isFlightBackPressed;
    }

    public static void setIsFlightBackPressed(boolean flightBackPressed) {
        isFlightBackPressed = flightBackPressed;
    }

    /**
     * @return an address of this device: the first IPv4 address of an interface that is up and
     * not loopback, else such an IPv6 address, else the loopback address
     */
    public static synchronized String getUserIpAddress() {
        if (mStringUserIpAddress == null) {
            mStringUserIpAddress = findLocalIpAddress();
        }
        return mStringUserIpAddress;
    }

    private static String findLocalIpAddress() {
        String ipv6Address = "";
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces == null) {
                return InetAddress.getLoopbackAddress().getHostAddress();
            }
            for (NetworkInterface networkInterface : Collections.list(networkInterfaces)) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses())) {
                    if (inetAddress.isLoopbackAddress() || inetAddress.isLinkLocalAddress()) {
                        continue;
                    }
                    if (inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                    if (ipv6Address.isEmpty()) {
                        String hostAddress = inetAddress.getHostAddress();
                        int scopeIndex = hostAddress.indexOf('%');
                        ipv6Address = scopeIndex >= 0 ? hostAddress.substring(0, scopeIndex) : hostAddress;
                    }
                }
            }
        } catch (SocketException e) {
            Log.e(CLASS_NAME, "findLocalIpAddress", e);
        }
        if (!ipv6Address.isEmpty()) {
            return ipv6Address;
        }
        return InetAddress.getLoopbackAddress().getHostAddress();
    }
}
