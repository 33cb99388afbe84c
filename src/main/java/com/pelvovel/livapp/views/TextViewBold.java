/*
 * Gives a compat text view the app's bold typeface from the shared font cache, in whichever of the
 * three constructors builds it.
 */
package com.pelvovel.livapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in the app's bold font.
 */
public class TextViewBold extends AppCompatTextView {

    public TextViewBold(Context context) {
        super(context);
        init();
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout editor preview skips the lookup and draws the default font.
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = FontCache.get(getContext(), FontCache.FONT_BOLD);
        // A null result stays cached in FontCache, so a missing bold file is looked up once per
        // process and every such view keeps its default font.
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
