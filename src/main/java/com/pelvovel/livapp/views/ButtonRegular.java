/*
 * Gives a compat button the app's regular typeface from every constructor, so buttons inflated
 * from layouts and those built in code look alike.
 */
package com.pelvovel.livapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button in the app's regular font.
 */
public class ButtonRegular extends AppCompatButton {

    public ButtonRegular(Context context) {
        super(context);
        init();
    }

    public ButtonRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ButtonRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // In the layout editor's preview the cache lookup is skipped and the default font is
        // drawn.
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = FontCache.get(getContext(), FontCache.FONT_REGULAR);
        // FontCache also stores a null result, so a font file that fails to load is tried only
        // once per process and the button keeps its theme font.
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
