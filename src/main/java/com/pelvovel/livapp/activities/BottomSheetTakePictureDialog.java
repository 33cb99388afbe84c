package com.pelvovel.livapp.activities;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The bottom sheet that offers "take picture", "from gallery" and "cancel" on the profile screen.
 * The screen sets bottom_sheet_take_picture_dialog as its content and wires the three options
 * itself, so this class adds nothing to the material dialog.
 */
public class BottomSheetTakePictureDialog extends BottomSheetDialog {

    public BottomSheetTakePictureDialog(@NonNull Context context) {
        // Only passes the context on, so the default bottom sheet theme applies.
        super(context);
    }
}
