/*
 * Gives a compat text view the app's semi-bold typeface from the shared cache, whichever of its
 * three constructors is used.
 */
package com.pelvovel.livapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in the app's semi-bold font.
 */
public class TextViewSemiBold extends AppCompatTextView {

    public TextViewSemiBold(Context context) {
        super(context);
        init();
    }

    public TextViewSemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewSemiBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout editor preview skips the asset lookup and draws the default font.
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = FontCache.get(getContext(), FontCache.FONT_SEMI_BOLD);
        // A failed load is cached as null, so the semi-bold file is tried only once per process
        // and later views keep their default font without another attempt.
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
