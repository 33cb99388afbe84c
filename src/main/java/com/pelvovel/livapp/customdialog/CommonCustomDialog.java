/*
 * Shows a titleless popup with yes, no and close image buttons and reports the choice through two
 * caller callbacks. The constructor only stores its arguments; the views exist only after
 * onCreate, where the layout is inflated and ButterKnife fills the fields. No dismisses and then
 * calls the negative callback, yes calls the positive callback and then dismisses, and close only
 * dismisses.
 */
package com.pelvovel.livapp.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvovel.livapp.R;

public class CommonCustomDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.popup_dialog_custom_layout_textview_title)
    TextView mTextViewTitle;

    @BindView(R.id.popup_dialog_custom_layout_textview_message)
    TextView mTextViewMessage;

    @BindView(R.id.popup_dialog_custom_layout_imageview_no)
    ImageView mImageViewNo;

    @BindView(R.id.popup_dialog_custom_layout_imageview_yes)
    ImageView mImageViewYes;

    @BindView(R.id.popup_dialog_custom_layout_image_view_close)
    ImageView mImageViewClose;

    int mIntMessageType = 0;
    /**
     * Both callbacks are called without a null check, so passing null makes tapping that button
     * throw NullPointerException.
     */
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
    public CommonCustomDialog(Activity atvActivity,int toShow,View.OnClickListener onclickPositive,View.OnClickListener onclickNegetive) {
        super(atvActivity);
        mActivity = atvActivity;
        mIntMessageType = toShow;
        mPositiveClick = onclickPositive;
        mNegetiveClick = onclickNegetive;

    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects a window feature requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_dialog_custom_layout);
        // Binding has to follow setContentView, because the fields are looked up in the inflated
        // layout.
        ButterKnife.bind(CommonCustomDialog.this);

        mImageViewNo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Here the dialog is dismissed before the callback runs; the yes button uses the
                // opposite order.
                dismiss();
                mNegetiveClick.onClick(v);
            }
        });

        switch (mIntMessageType)
        {
            case 1:

            break;


        }
        mImageViewYes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mPositiveClick.onClick(v);
                dismiss();
            }
        });

        mImageViewClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
