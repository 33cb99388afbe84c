/*
 * Gives the material text field the app's regular typeface, taken from the per-process FontCache,
 * whichever of its three constructors the layout or code uses.
 */
package com.pelvovel.livapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * TextInputEditText (inside a TextInputLayout) in the app's regular font.
 */
public class TextInputEditTextRegular extends TextInputEditText {

    public TextInputEditTextRegular(Context context) {
        super(context);
        init();
    }

    public TextInputEditTextRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextInputEditTextRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // In the layout editor's preview no asset font is loaded and the field shows its default
        // font.
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = FontCache.get(getContext(), FontCache.FONT_REGULAR);
        // A failed load is cached as null by FontCache, so every later field skips it as well and
        // keeps the theme font rather than throwing.
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
