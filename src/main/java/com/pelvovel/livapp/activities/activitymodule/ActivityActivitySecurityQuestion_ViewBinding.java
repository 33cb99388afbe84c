/*
 * Binds the question list and the save button into fields of an ActivityActivitySecurityQuestion
 * and clears them again. The one-argument constructor searches the activity window's decor view,
 * so it must run after setContentView. The activity's isValid reads the save button field, which
 * is null until this binding has run.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityActivitySecurityQuestion_ViewBinding implements Unbinder {
    private ActivityActivitySecurityQuestion target;

    @UiThread
    public ActivityActivitySecurityQuestion_ViewBinding(ActivityActivitySecurityQuestion target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityActivitySecurityQuestion_ViewBinding(ActivityActivitySecurityQuestion target, View source) {
        this.target = target;

        // Both views are required, so a layout without either id fails during binding instead of
        // leaving the field null.
        target.mRecyclerViewSecurityQuestions = Utils.findRequiredViewAsType(source, R.id.activity_activity_security_questions_recyclerview, "field 'mRecyclerViewSecurityQuestions'", RecyclerView.class);
        target.mTextViewSaveAnswers = Utils.findRequiredViewAsType(source, R.id.activity_activity_security_questions_textview_save, "field 'mTextViewSaveAnswers'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityActivitySecurityQuestion target = this.target;
        // A second unbind throws. After a successful unbind, both fields are null, and isValid
        // would fail if it ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewSecurityQuestions = null;
        target.mTextViewSaveAnswers = null;
    }
}
