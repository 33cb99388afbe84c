/*
 * Shows the activity_see_all layout, binds its views with ButterKnife only after that layout is
 * set, then calls initToolbar.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.BaseActivity;

public class ActivitySeeAll extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all);
        ButterKnife.bind(this);
        initToolbar();
    }
}
