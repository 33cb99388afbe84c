package com.pelvovel.livapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces of the app's font files (src/main/assets/fonts), each loaded once per process.
 */
final class FontCache {

    private static final String CLASS_NAME = "FontCache";

    static final String FONT_REGULAR = "fonts/regular.ttf";
    static final String FONT_SEMI_BOLD = "fonts/semibold.ttf";
    static final String FONT_BOLD = "fonts/bold.ttf";

    private static final Map<String, Typeface> mMapTypefaces = new HashMap<>();

    private FontCache() {
    }

    /**
     * @return the typeface of the asset, or null when the file can't be loaded (the view then
     * keeps the default font)
     */
    static synchronized Typeface get(Context context, String assetPath) {
        // This checks containsKey rather than a null result, so a font that failed once is cached
        // as null and not retried for every view. The method is synchronized because HashMap is
        // not thread-safe.
        if (mMapTypefaces.containsKey(assetPath)) {
            return mMapTypefaces.get(assetPath);
        }
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetPath);
        } catch (RuntimeException e) {
            Log.e(CLASS_NAME, "Font not loaded: " + assetPath, e);
        }
        mMapTypefaces.put(assetPath, typeface);
        return typeface;
    }
}
