/*
 * Collects an email address in a titleless dialog with cancel and OK buttons. onCreate inflates
 * the layout, lets ButterKnife fill the view fields and builds a Utility on the activity; cancel
 * dismisses and OK reads the typed text. isValidEmail checks a string against Android's email
 * pattern, getEmailAddress returns the trimmed field text, and forgotPassword starts progress and
 * puts the email into a Gson object. The last two depend on onCreate having run first.
 */
package com.pelvovel.livapp.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.views.ButtonRegular;
import com.pelvovel.livapp.views.EditTextRegular;

public class CustomDialogForgotPassword extends Dialog implements View.OnClickListener {
    Activity mActivity;

    @BindView(R.id.custom_dialog_btn_cancel)
    ButtonRegular mBtnCancel;
    @BindView(R.id.custom_dialog_btn_ok)
    ButtonRegular mBtnOk;

    @BindView(R.id.custom_dialog_text_view_edit_text_email)
    EditTextRegular mEditTextForgotPasswordEmail;

    /**
     * Set only by the two-argument constructor; the one-argument one leaves it null.
     */
    View.OnClickListener mOnClickListener;

    private Utility mUtility;

    /**
     * @param atvActivity - Activity Object where you are calling it
     * @param onclick     - Click of yes Button
     */
    public CustomDialogForgotPassword(Activity atvActivity, View.OnClickListener onclick) {
        super(atvActivity);
        mActivity = atvActivity;
        mOnClickListener = onclick;
    }

    public CustomDialogForgotPassword(Activity atvActivity) {
        super(atvActivity);
        mActivity = atvActivity;

    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_forgot_password);
        ButterKnife.bind(CustomDialogForgotPassword.this);
        mUtility = new Utility(mActivity);

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike getEmailAddress, this keeps surrounding spaces.
                String strEmail = mEditTextForgotPasswordEmail.getText().toString();

            }
        });

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Method to validate valid email address
     * @param target email address to check
     * @return boolean if return true then valid otherwise return false
     */
    public final boolean isValidEmail(String target) {
        // Null returns false before any matcher is built.
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Shows progress and builds the forgot password request body
     */
    public void forgotPassword(String strEmail) {
        mUtility.ShowProgress(true);

        JsonObject resJsonObj = new JsonObject();
        resJsonObj.addProperty("email", strEmail);

    }

    public String getEmailAddress() {
        return mEditTextForgotPasswordEmail.getText().toString().trim();
    }

}
