/*
 * Sets up a shared starting point for account screens. On creation it inflates the common layout,
 * creates the Utility helper, registers itself with a new CtsApplication instance, obtains the
 * FirebaseAnalytics instance and plays the entry animation.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.BaseActivity;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Utility;

public class AccountBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_base);
        mUtility = new Utility(this);
        CtsApplication ctsApplication = new CtsApplication();
        ctsApplication.setActivity(this);
        FirebaseAnalytics.getInstance(this);
        overrideAnimationStart();

    }
}
