package com.pelvovel.livapp.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvovel.livapp.R;

/**
 * One-button alert dialog; the OK view runs the positive listener and then closes.
 */
public class CustomAlertDialog extends Dialog implements View.OnClickListener {
    String msg;
    @BindView(R.id.custom_alert_dialog_text_view_title)
    TextView mTextViewCustomAlertDialogTitle;

    @BindView(R.id.custom_alert_dialog_text_view_msg)
    TextView mTextViewCustomAlertDialogMsg;

    @BindView(R.id.custom_alert_dialog_text_view_ok)
    TextView mTextViewCustomAlertDialogOk;


    int mIntMessageType = 0;
    View.OnClickListener mPositiveClick;
    View.OnClickListener mNegetiveClick;
    Activity mActivity;

    /**
     *
     * @param atvActivity - Activity Object where you are calling it
     * @param toShow - message type
     * @param onclickPositive - Click of yes Button
     * @param onclickNegetive - Click of No button
     */
    public CustomAlertDialog(Activity atvActivity, int toShow, View.OnClickListener onclickPositive, View.OnClickListener onclickNegetive) {
        super(atvActivity);
        mActivity = atvActivity;
        mIntMessageType = toShow;
        mPositiveClick = onclickPositive;
        mNegetiveClick = onclickNegetive;

    }
    /**
     * This constructor stores the message, which onCreate writes to the message view.
     */
    public CustomAlertDialog(Activity atvActivity,String msg,View.OnClickListener onclickPositive) {
        super(atvActivity);
        mActivity = atvActivity;
        this.msg=msg;
        mPositiveClick = onclickPositive;


    }
    /**
     * No positive listener is set here, so tapping OK on a dialog built this way only
     * dismisses it.
     */
    public CustomAlertDialog(Activity atvActivity) {
        super(atvActivity);
        mActivity = atvActivity;


    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_dialog);
        ButterKnife.bind(CustomAlertDialog.this);
        if (msg != null) {
            mTextViewCustomAlertDialogMsg.setText(msg);
        }

        // Type 1 is the only case and it is empty, so the message type has no effect on the
        // layout.
        switch (mIntMessageType)
        {
            case 1:

            break;


        }

        mTextViewCustomAlertDialogOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener runs before dismiss; if it throws, the dialog stays open.
                if (mPositiveClick != null) {
                    mPositiveClick.onClick(v);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
