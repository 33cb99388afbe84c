/*
 * Binds the question text and the answer field of one question row into a
 * SecurityQuestionAdapter.ViewHolder, and clears them again on unbind. There is only a
 * two-argument constructor because the row's root view is passed in from the holder.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvovel.livapp.R;

public class ActivityActivitySecurityQuestion$SecurityQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ActivityActivitySecurityQuestion.SecurityQuestionAdapter.ViewHolder target;

    @UiThread
    public ActivityActivitySecurityQuestion$SecurityQuestionAdapter$ViewHolder_ViewBinding(ActivityActivitySecurityQuestion.SecurityQuestionAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both lookups are required, so a row layout without either id, or with a view of another
        // type, fails while the holder is being created.
        target.mTextViewSecurityQuestion = Utils.findRequiredViewAsType(source, R.id.raw_activity_security_question_item_textview_question, "field 'mTextViewSecurityQuestion'", TextView.class);
        target.mEditTextAnswerOfQuestion = Utils.findRequiredViewAsType(source, R.id.raw_activity_security_question_item_edittext_answer, "field 'mEditTextAnswerOfQuestion'", TextInputEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityActivitySecurityQuestion.SecurityQuestionAdapter.ViewHolder target = this.target;
        // Unbinding twice throws instead of doing nothing. The reference is cleared before the two
        // fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewSecurityQuestion = null;
        target.mEditTextAnswerOfQuestion = null;
    }
}
