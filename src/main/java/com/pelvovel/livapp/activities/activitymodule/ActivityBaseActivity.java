package com.pelvovel.livapp.activities.activitymodule;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.BaseActivity;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Utility;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Named Base Activity, this is the base for the Activity Module.
 * This base is based on the main Base Activity for setting right content view and setting analytics.
 */
public class ActivityBaseActivity extends BaseActivity {

  /**
   * Each pattern string is paired with a formatter built from it just below; changing one string
   * alters only its own formatter, since each formatter is created once when the object is built.
   */
  String mStringDateTimeFormatHeader = "dd MMM, yyyy";                                // Date format for main header
  SimpleDateFormat mSimpleDateFormatDateTimeFormatHeader = new SimpleDateFormat(mStringDateTimeFormatHeader, Locale.getDefault());
  /**
   * The hh pattern is a 12 hour clock with an am or pm marker, so the a suffix is required; for
   * example 14:05 formats as 02:05 PM. Locale.US keeps the marker and digits in English whatever
   * the device language, so the server can parse the text.
   */
  String mStringDateTimeFormatForAPI = "yyyy-MM-dd hh:mm a";                          // Date Format for API
  SimpleDateFormat mSimpleDateFormatDateTimeFormatAPI = new SimpleDateFormat(mStringDateTimeFormatForAPI, Locale.US);
  /**
   * Date only, so parsing a value with a time part reads just the leading date and ignores the
   * rest.
   */
  String mStringDateTimeFormatFromAPI = "yyyy-MM-dd";                                 // Date Format From API
  SimpleDateFormat mSimpleDateFormatDateTimeFormatFromAPI = new SimpleDateFormat(mStringDateTimeFormatFromAPI, Locale.getDefault());
  String mStringDateFormatTitle = "dd MMM, hh:mm a";                                  // Date for title
  SimpleDateFormat mSimpleDateFormatHeader = new SimpleDateFormat(mStringDateFormatTitle, Locale.getDefault());


  /**
   * The order matters: the layout is set before anything that may look up views, and the static
   * activity reference is updated before analytics and the start animation run.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_activity_base);
    mUtility = new Utility(this);
    // The constructed instance is discarded; only the static setActivity call below keeps a
    // reference, and it points at this activity.
    new CtsApplication();
    CtsApplication.setActivity(this);
    // The returned analytics instance is not stored; the call only ensures it is created for this
    // context.
    FirebaseAnalytics.getInstance(this);
    overrideAnimationStart();
  }
}
