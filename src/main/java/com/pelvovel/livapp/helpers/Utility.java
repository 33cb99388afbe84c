package com.pelvovel.livapp.helpers;

import java.util.concurrent.Executor;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.GsonBuilder;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.interfaces.API;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Per-screen helper: the four Retrofit services of {@link API}, the three preference stores,
 * the common dialogs, the progress dialog, toasts and small checks and conversions.
 * <p>
 * Preference stores: the user store (cleared on log-out), the info store
 * ({@link Constant#PREFS_NAME_INFO}: theme, branding, force-update state) and the coach-mark store
 * (kept across log-outs).
 */
public class Utility {

    private static final String CLASS_NAME = "Utility";

    private static final String PREFS_NAME_USER = "com.pelvovel.livapp.PREFS_USER";
    private static final String PREFS_NAME_COACH_MARKS = "com.pelvovel.livapp.PREFS_COACH_MARKS";

    /**
     * System property naming the server; each service adds its own base path to it.
     */
    private static final String SERVER_PROPERTY = "livapp.server";
    /**
     * Used when the system property is missing or blank.
     */
    private static final String SERVER_DEFAULT = "http://127.0.0.1:8089/";
    private static final String PATH_API = "api1/";
    private static final String PATH_TRIP_SMART = "tripsmart/";
    private static final String PATH_VVT_HOTEL = "vvthotel/";
    private static final String PATH_LIV_CLUB = "livclub/";
    /**
     * Applies to each of connect, read and write on its own, so a single call can take longer than
     * 60 s in total.
     */
    private static final long NETWORK_TIMEOUT_SECONDS = 60;

    /**
     * Permission results come back to the activity's onRequestPermissionsResult with this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;
    /**
     * Length of a calendar event added by addEvent.
     */
    private static final long EVENT_DURATION_MS = TimeUnit.HOURS.toMillis(1);

    /**
     * Messages for which the app has no string resource.
     */
    private static final String MSG_PASSWORD_EMPTY = "Please enter your password.";
    private static final String MSG_NEW_PASSWORD_EMPTY = "Please enter a new password.";
    private static final String MSG_CONFIRM_PASSWORD_EMPTY = "Please confirm the new password.";
    private static final String MSG_PASSWORDS_DIFFER = "The new password and the confirmation do not match.";

    /**
     * Services built for the server named in {@link #mStringServiceServer}; rebuilt when the
     * setting changes.
     */
    private static OkHttpClient mOkHttpClient;
    /**
     * Always stored with a trailing slash, so it compares directly with the normalised setting.
     */
    private static String mStringServiceServer;
    private static API mApiServiceShared;
    private static API mApiServiceTripSmartShared;
    private static API mApiServiceVvtHotelShared;
    private static API mApiServiceLivClubShared;

    /**
     * Authentication, profile, CMS pages, password, force update, cruises and photobook.
     */
    public API mApiService;
    /**
     * Passengers, booking details, flights, cars, activities, vacation rentals, countries.
     */
    public API mApiServicemTripSmart;
    /**
     * Hotel search and booking, reservations, coins and credits, currencies.
     */
    public API mApiServicemVvtHotel;
    /**
     * LIV club: membership details, access token and QR code.
     */
    public API mApiServiceLivClub;

    private final Activity mActivity;
    private final SharedPreferences mSharedPreferences;
    private final SharedPreferences mSharedPreferencesInfo;
    private final SharedPreferences mSharedPreferencesCoachMarks;

    private Dialog mDialogProgress;
    private AlertDialog mAlertDialog;

    public Utility(Activity activity) {
        mActivity = activity;
        Context context = activity.getApplicationContext();
        mSharedPreferences = context.getSharedPreferences(PREFS_NAME_USER, Context.MODE_PRIVATE);
        mSharedPreferencesInfo = context.getSharedPreferences(Constant.PREFS_NAME_INFO, Context.MODE_PRIVATE);
        mSharedPreferencesCoachMarks = context.getSharedPreferences(PREFS_NAME_COACH_MARKS, Context.MODE_PRIVATE);

        initApiServices();
        // The instance fields take the services that exist right now; a Utility built before a
        // server change keeps the old ones.
        mApiService = mApiServiceShared;
        mApiServicemTripSmart = mApiServiceTripSmartShared;
        mApiServicemVvtHotel = mApiServiceVvtHotelShared;
        mApiServiceLivClub = mApiServiceLivClubShared;
    }

    // ---------------------------------------------------------------------------------------------
    // Network services

    /**
     * Reads the server setting and builds the four services the first time, and again whenever the
     * setting names another server.
     */
    private static synchronized void initApiServices() {
        String server = System.getProperty(SERVER_PROPERTY, SERVER_DEFAULT);
        if (server == null || server.trim().isEmpty()) {
            server = SERVER_DEFAULT;
        }
        server = server.trim();
        if (!server.endsWith("/")) {
            server = server + "/";
        }
        // The comparison comes after trimming and adding the slash, so "host" and "host/ " count
        // as the same server and nothing is rebuilt.
        if (server.equals(mStringServiceServer) && mApiServiceShared != null) {
            return;
        }
        // A single client is shared by every build, so its timeouts and connection pool are fixed
        // by the first build.
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        mApiServiceShared = createService(server + PATH_API);
        mApiServiceTripSmartShared = createService(server + PATH_TRIP_SMART);
        mApiServiceVvtHotelShared = createService(server + PATH_VVT_HOTEL);
        mApiServiceLivClubShared = createService(server + PATH_LIV_CLUB);
        // The server is recorded only after all four services are built. If building one throws,
        // the next call tries the whole build again.
        mStringServiceServer = server;
    }

    private static API createService(String baseUrl) {
        // Lenient Gson also accepts replies that are not strict JSON, such as unquoted names.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                // Call callbacks run on the main thread, as Retrofit does on a device.
                .callbackExecutor(new Executor() {
                    private final Handler mHandler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        // Every callback is posted to the main thread, so callbacks may touch
                        // views but must not block.
                        mHandler.post(command);
                    }
                })
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
        return retrofit.create(API.class);
    }

    // ---------------------------------------------------------------------------------------------
    // Preferences

    /**
     * @return the stored user value, or "" when none is stored
     */
    public String getAppPrefString(String key) {
        // A stored empty string and a missing key give the same result.
        return mSharedPreferences.getString(key, "");
    }

    /**
     * Stores a user value; a null value removes the key.
     */
    public void writeSharedPreferencesString(String key, String value) {
        // apply writes to disk in the background; the new value can be read right away in this
        // process.
        mSharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * @return the stored user value, or 0 when none is stored
     */
    public int getAppPrefInt(String key) {
        return mSharedPreferences.getInt(key, 0);
    }

    public void writeSharedPreferencesInt(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    /**
     * Log-out: removes everything in the user store. The info and coach-mark stores stay.
     */
    public void clearAllPrefData() {
        // Only the user store is cleared; the user's theme, branding and coach-mark state remain.
        mSharedPreferences.edit().clear().apply();
    }

    /**
     * @return the value from the info store, or "" when none is stored
     */
    public String getAppPrefStringInfo(String key) {
        return mSharedPreferencesInfo.getString(key, "");
    }

    public void writeInfoSharedPreferencesString(String key, String value) {
        mSharedPreferencesInfo.edit().putString(key, value).apply();
    }

    /**
     * @return the value from the coach-mark store, or "" when none is stored
     */
    public String getCoachMarksAppPrefString(String key) {
        return mSharedPreferencesCoachMarks.getString(key, "");
    }

    public void writeCoachMarksSharedPreferencesString(String key, String value) {
        mSharedPreferencesCoachMarks.edit().putString(key, value).apply();
    }

    // ---------------------------------------------------------------------------------------------
    // Dialogs

    /**
     * Message with a title and an OK button.
     */
    public void errorDialogWithTitle(String title, String message) {
        if (!canShowDialog(mActivity)) {
            return;
        }
        // Only one dialog is tracked at a time; a new one first closes the one shown before.
        dismissAlertDialog();
        mAlertDialog = new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        mAlertDialog.show();
    }

    /**
     * Message with a title and no button; it closes itself after the given time. It passes over
     * the dialog that shows, if any, and leaves that one open.
     *
     * @param dismissAfterMs time until the dialog closes, in milliseconds
     */
    public void errorDialogWithTitleWithAutoDismiss(String title, String message, int dismissAfterMs) {
        if (!canShowDialog(mActivity)) {
            return;
        }
        // This dialog is not stored in mAlertDialog, so later dialogs don't close it either; only
        // the timer or the user does.
        final AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .create();
        alertDialog.show();
        // If the screen is gone when the delay ends, dismissSafely deals with the detached window.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissSafely(alertDialog);
            }
        }, dismissAfterMs);
    }

    /**
     * Message with a title whose OK button runs the listener.
     *
     * @param isOnlyOk true: an OK button only, and the dialog can't be cancelled, so the user has
     *                 to acknowledge it; false: a question with Yes (runs the listener) and No
     */
    public void errorDialogWithTitleandClick(String title, String message, View.OnClickListener okListener, boolean isOnlyOk) {
        showClickDialog(title, message, okListener, isOnlyOk);
    }

    /**
     * As {@link #errorDialogWithTitleandClick} without a title.
     */
    public void errorDialogWithoutTitle(String message, boolean isOnlyOk, View.OnClickListener okListener) {
        showClickDialog(null, message, okListener, isOnlyOk);
    }

    /**
     * Message whose OK button closes the dialog and goes back from the given screen.
     */
    public void errorDialogWithBack(String title, String message, final Activity activity) {
        if (!canShowDialog(activity)) {
            return;
        }
        dismissAlertDialog();
        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        mAlertDialog = alertDialog;
        alertDialog.show();
        // getButton returns the button only after show(). Setting its click listener replaces the
        // default close, so the dialog is closed by hand here.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissSafely(alertDialog);
                // Back is pressed only while the screen is still open, so a finishing screen isn't
                // asked to go back twice.
                if (!activity.isFinishing()) {
                    activity.onBackPressed();
                }
            }
        });
    }

    /**
     * Message with an OK button, shown over the given screen, which stays open.
     */
    public void errorDialogWithOutBack(String title, String message, Activity activity) {
        if (!canShowDialog(activity)) {
            return;
        }
        dismissAlertDialog();
        mAlertDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        mAlertDialog.show();
    }

    /**
     * Push notification text: OK runs the listener (opens what the notification is about),
     * Cancel only closes the dialog.
     */
    public void errorDialogForNotification(String title, String body, final View.OnClickListener okListener) {
        if (!canShowDialog(mActivity)) {
            return;
        }
        dismissAlertDialog();
        final AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setMessage(body)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        mAlertDialog = alertDialog;
        alertDialog.show();
        setButtonAction(alertDialog, DialogInterface.BUTTON_POSITIVE, okListener);
    }

    /**
     * Hotel price changed during booking. The positive button (text_confirm_n_book) keeps the
     * booking going and runs continueListener; the negative button (title_hotel_search) runs
     * searchListener. Cancelling by back, if allowed, counts as continuing.
     *
     * @param isCancelable whether back or a touch outside may close the dialog
     */
    public void errorDialogForHotelPriceDiff(String title, String message, final View.OnClickListener searchListener,
                                             boolean isCancelable, final View.OnClickListener continueListener) {
        if (!canShowDialog(mActivity)) {
            return;
        }
        dismissAlertDialog();
        final AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(isCancelable)
                .setPositiveButton(R.string.text_confirm_n_book, null)
                .setNegativeButton(R.string.title_hotel_search, null)
                .create();
        // Set apart from setCancelable, so a touch outside follows the same rule as back.
        alertDialog.setCanceledOnTouchOutside(isCancelable);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (continueListener != null) {
                    // A cancel is passed on as a press of the positive button, so the listener
                    // can't tell the two apart.
                    continueListener.onClick(alertDialog.getButton(DialogInterface.BUTTON_POSITIVE));
                }
            }
        });
        mAlertDialog = alertDialog;
        alertDialog.show();
        setButtonAction(alertDialog, DialogInterface.BUTTON_POSITIVE, continueListener);
        setButtonAction(alertDialog, DialogInterface.BUTTON_NEGATIVE, searchListener);
    }

    private void showClickDialog(String title, String message, View.OnClickListener okListener, boolean isOnlyOk) {
        if (!canShowDialog(mActivity)) {
            return;
        }
        dismissAlertDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setMessage(message);
        if (title != null) {
            builder.setTitle(title);
        }
        // OK only: back can't close it, so the user has to press OK, which runs the listener.
        if (isOnlyOk) {
            builder.setCancelable(false).setPositiveButton(android.R.string.ok, null);
        } else {
            builder.setCancelable(true)
                    .setPositiveButton(R.string.text_yes, null)
                    .setNegativeButton(R.string.text_no, null);
        }
        AlertDialog alertDialog = builder.create();
        mAlertDialog = alertDialog;
        alertDialog.show();
        // Only the positive button gets the listener; No keeps its default and just closes the
        // dialog.
        setButtonAction(alertDialog, DialogInterface.BUTTON_POSITIVE, okListener);
    }

    /**
     * The button closes the dialog, then runs the listener with the button as its view.
     */
    private void setButtonAction(final AlertDialog alertDialog, int whichButton, final View.OnClickListener listener) {
        Button button = alertDialog.getButton(whichButton);
        // This is null for a button the dialog doesn't have, for example the negative one of an
        // OK-only dialog.
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissSafely(alertDialog);
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
    }

    private static boolean canShowDialog(Activity activity) {
        // A finishing or destroyed screen can't show a window; showing one there throws.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private void dismissAlertDialog() {
        dismissSafely(mAlertDialog);
        // The reference is cleared even if dismissing failed, so a dead dialog is never closed a
        // second time.
        mAlertDialog = null;
    }

    private static void dismissSafely(Dialog dialog) {
        try {
            // isShowing makes a repeat dismiss do nothing; the catch covers a screen whose window
            // is already gone.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // The window of a closed screen is already gone.
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Progress, toast, log, keyboard

    /**
     * Shows a spinner over the screen until {@link #HideProgress()}; a second call while it shows
     * only updates whether back may close it.
     */
    public void ShowProgress(boolean isCancelable) {
        // After HideProgress the old dialog is no longer showing, so the next call builds a new
        // one.
        if (mDialogProgress != null && mDialogProgress.isShowing()) {
            mDialogProgress.setCancelable(isCancelable);
            return;
        }
        if (!canShowDialog(mActivity)) {
            return;
        }
        mDialogProgress = new Dialog(mActivity);
        mDialogProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogProgress.setContentView(new ProgressBar(mActivity));
        if (mDialogProgress.getWindow() != null) {
            mDialogProgress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mDialogProgress.setCancelable(isCancelable);
        // Only back, when allowed, can close the spinner; touches outside never do.
        mDialogProgress.setCanceledOnTouchOutside(false);
        mDialogProgress.show();
    }

    public void HideProgress() {
        dismissSafely(mDialogProgress);
    }

    public void ShowToast(Context context, String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        // With no context given, the application context is used, so the toast still shows after
        // the screen is gone.
        Context toastContext = context != null ? context : mActivity.getApplicationContext();
        Toast.makeText(toastContext, message, Toast.LENGTH_SHORT).show();
    }

    public void ShowLog(String tag, String message, String response) {
        Log.d(tag, message + " : " + response);
    }

    public void hideKeyboard() {
        if (mActivity == null) {
            return;
        }
        View view = mActivity.getCurrentFocus();
        // With no focused view, the decor view's window token is used so the keyboard can still be
        // hidden.
        if (view == null && mActivity.getWindow() != null) {
            view = mActivity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Checks

    public boolean haveInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // This tells only whether a network link is up, not whether the server can be reached.
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean isValidEmail(String email) {
        return email != null && !email.trim().isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * A name is letters (any script), spaces, apostrophes, hyphens and dots, with at least one
     * letter.
     */
    public boolean isValidName(String name) {
        // "O'Neil-Smith" and "J. R." pass; "", "." and "J2" fail.
        return name != null && name.matches("[\\p{L} .'\\-]*\\p{L}[\\p{L} .'\\-]*");
    }

    /**
     * Log-in form check. Shows the first problem in a dialog and returns false; true when the
     * e-mail address is valid and a password is given.
     */
    public boolean isValidateEmailAndPasswordLogin(String email, String password) {
        // An empty field and a badly formed address get different messages. A field of spaces only
        // gets past this check and fails in isValidEmail.
        if (email == null || email.isEmpty()) {
            errorDialogWithTitle(getString(R.string.title_email_empty), getString(R.string.text_email_empty_msg));
            return false;
        }
        if (!isValidEmail(email)) {
            errorDialogWithTitle(getString(R.string.title_email_not_valid), getString(R.string.text_email_not_valid_msg));
            return false;
        }
        // The password is not trimmed, so a password of spaces alone passes.
        if (password == null || password.isEmpty()) {
            errorDialogWithTitle(getString(R.string.title_login), MSG_PASSWORD_EMPTY);
            return false;
        }
        return true;
    }

    /**
     * Change-password form check for the new password and its confirmation. Shows the first
     * problem in a dialog and returns false.
     */
    public boolean isValidatePasswords(String newPassword, String confirmPassword) {
        String title = getString(R.string.title_confirm_password_error);
        if (newPassword == null || newPassword.isEmpty()) {
            errorDialogWithTitle(title, MSG_NEW_PASSWORD_EMPTY);
            return false;
        }
        if (confirmPassword == null || confirmPassword.isEmpty()) {
            errorDialogWithTitle(title, MSG_CONFIRM_PASSWORD_EMPTY);
            return false;
        }
        // The comparison is exact and case-sensitive.
        if (!newPassword.equals(confirmPassword)) {
            errorDialogWithTitle(title, MSG_PASSWORDS_DIFFER);
            return false;
        }
        return true;
    }

    /**
     * Checks the permissions and asks for the missing ones.
     *
     * @return true when all are granted; false when a request was made (the caller tries again
     * later)
     */
    public boolean verifyPermissions(Activity activity, String[] permissions) {
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // A skipped permission counts as granted, so on Android 13 a request for
            // READ_EXTERNAL_STORAGE alone returns true at once.
            if (isNotRequiredOnThisDevice(permission)) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (missingPermissions.isEmpty()) {
            return true;
        }
        // Only the missing permissions are requested; the system shows the prompt and the answer
        // comes back with PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(activity, missingPermissions.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        return false;
    }

    /**
     * Storage permissions the platform no longer grants: writing needs none from Android 10
     * (scoped storage), picking images needs none from Android 13.
     */
    private static boolean isNotRequiredOnThisDevice(String permission) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        }
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        }
        return false;
    }

    public boolean isSDK23() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    // ---------------------------------------------------------------------------------------------
    // Conversions and device services

    /**
     * @return the file path behind a file or media URI, or "" when there is none
     */
    public String getRealPathFromURI(Uri uri) {
        if (uri == null) {
            return "";
        }
        // A file URI already carries the path. Any other URI is looked up in the DATA column,
        // which many providers leave empty, and then "" is returned.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath() != null ? uri.getPath() : "";
        }
        Cursor cursor = null;
        try {
            cursor = mActivity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndex >= 0 && cursor.getString(columnIndex) != null) {
                    return cursor.getString(columnIndex);
                }
            }
        } catch (Exception e) {
            // A failed query, for example one refused by the provider, also gives "".
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    /**
     * Largest power of two by which the image can be scaled down and still be at least the
     * requested size.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // A requested size of 0 or less means no scaling, so 1 is returned.
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // For 4000 x 3000 and 1000 x 750 requested, the halves are 2000 x 1500. Both fit at 1,
            // so the size becomes 2; they still fit at 2 (1000 x 750), so it becomes 4; 500 is
            // below 1000, so 4 is returned and decodes to 1000 x 750.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Colours the text cursor of the field.
     */
    public void setCursorColor(EditText editText, int color) {
        if (editText == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable cursorDrawable = new GradientDrawable();
            cursorDrawable.setColor(color);
            // The cursor is 2 dp wide but never less than 1 px, and as tall as the text size in
            // pixels.
            int width = Math.max(1, Math.round(2 * editText.getResources().getDisplayMetrics().density));
            cursorDrawable.setSize(width, (int) editText.getTextSize());
            editText.setTextCursorDrawable(cursorDrawable);
            return;
        }
        try {
            // Before Android 10 the cursor drawable can only be reached through the editor.
            Field fieldCursorRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            fieldCursorRes.setAccessible(true);
            int cursorDrawableRes = fieldCursorRes.getInt(editText);
            Field fieldEditor = TextView.class.getDeclaredField("mEditor");
            fieldEditor.setAccessible(true);
            Object editor = fieldEditor.get(editText);
            Drawable drawable = ContextCompat.getDrawable(editText.getContext(), cursorDrawableRes);
            if (editor == null || drawable == null) {
                return;
            }
            // mutate keeps the colour filter from reaching other fields that share the same
            // drawable.
            drawable = drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // From Android 9 the editor holds one cursor drawable; before that it holds an array
            // of two.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Field fieldDrawable = editor.getClass().getDeclaredField("mDrawableForCursor");
                fieldDrawable.setAccessible(true);
                fieldDrawable.set(editor, drawable);
            } else {
                Field fieldDrawables = editor.getClass().getDeclaredField("mCursorDrawable");
                fieldDrawables.setAccessible(true);
                fieldDrawables.set(editor, new Drawable[]{drawable, drawable});
            }
        } catch (Exception e) {
            // The default cursor stays.
            Log.d(CLASS_NAME, "setCursorColor: " + e);
        }
    }

    /**
     * "new YORK city" becomes "New York City".
     */
    public String toTitleCase(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean isStartOfWord = true;
        // Only whitespace starts a new word, so "jean-luc o'neil" becomes "Jean-luc O'neil".
        for (char character : text.toCharArray()) {
            if (Character.isWhitespace(character)) {
                isStartOfWord = true;
                builder.append(character);
            } else if (isStartOfWord) {
                builder.append(Character.toUpperCase(character));
                isStartOfWord = false;
            } else {
                builder.append(Character.toLowerCase(character));
            }
        }
        return builder.toString();
    }

    /**
     * A duration in seconds as hours and minutes, e.g. 5400 gives "1h 30m"; seconds are added
     * only when there are any ("1h 30m 15s").
     */
    public String convertSecondsToHMmSs(long seconds) {
        // 3661 gives "1h 01m 01s", 3600 gives "1h 00m", and 90000 gives "25h 00m", since hours are
        // not folded into days.
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long remainingSeconds = seconds % 60;
        if (remainingSeconds > 0) {
            // The digits follow the default locale, so some locales show non-Latin digits.
            return String.format(Locale.getDefault(), "%dh %02dm %02ds", hours, minutes, remainingSeconds);
        }
        return String.format(Locale.getDefault(), "%dh %02dm", hours, minutes);
    }

    /**
     * Adds a one-hour event to the first visible calendar of the device. Nothing happens when the
     * app may not write calendars or the device has none.
     *
     * @param location event location, may be empty
     */
    public void addEvent(String title, String description, Calendar startTime, String location) {
        // Both calendar permissions are needed, read for the query and write for the insert. None
        // are requested here; without them nothing happens.
        if (startTime == null
                || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ContentResolver contentResolver = mActivity.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID},
                    CalendarContract.Calendars.VISIBLE + " = ?", new String[]{"1"}, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            long calendarId = cursor.getLong(0);

            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            values.put(CalendarContract.Events.TITLE, title);
            values.put(CalendarContract.Events.DESCRIPTION, description);
            values.put(CalendarContract.Events.EVENT_LOCATION, location != null ? location : "");
            values.put(CalendarContract.Events.DTSTART, startTime.getTimeInMillis());
            values.put(CalendarContract.Events.DTEND, startTime.getTimeInMillis() + EVENT_DURATION_MS);
            // DTSTART and DTEND are UTC milliseconds; the time zone of the Calendar passed in
            // decides how the event is shown.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, startTime.getTimeZone().getID());
            contentResolver.insert(CalendarContract.Events.CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private String getString(int resId) {
        return mActivity.getResources().getString(resId);
    }
}
