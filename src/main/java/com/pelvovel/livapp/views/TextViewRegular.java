/*
 * Gives a compat text view the app's regular typeface from the shared font cache, whichever of its
 * three constructors is used.
 */
package com.pelvovel.livapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in the app's regular font.
 */
public class TextViewRegular extends AppCompatTextView {

    public TextViewRegular(Context context) {
        super(context);
        init();
    }

    public TextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Skipped in the layout editor preview, where the view shows the default font.
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = FontCache.get(getContext(), FontCache.FONT_REGULAR);
        // FontCache keeps a null after a failed load, so the regular font file is tried only once
        // per process and the view then keeps its theme font.
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
