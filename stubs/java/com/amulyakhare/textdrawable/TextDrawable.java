// Stand-in for TextDrawable (com.amulyakhare:com.amulyakhare.textdrawable, not served by any registry): only the
// members this app calls.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A rectangle filled with one colour with a text centred on it, sized to whatever bounds it is given. Made with
 * {@code TextDrawable.builder().beginConfig()...endConfig().buildRect(text, color)}.
 */
public class TextDrawable extends Drawable {

    private final String mText;
    private final Paint mPaintBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mBorderThickness;
    private final int mFontSize;

    private TextDrawable(Builder builder, String text, int color) {
        mText = text;
        mBorderThickness = builder.mBorderThickness;
        mFontSize = builder.mFontSize;
        mPaintBackground.setColor(color);
        mPaintBorder.setColor(Color.rgb((int) (Color.red(color) * 0.9f), (int) (Color.green(color) * 0.9f),
                (int) (Color.blue(color) * 0.9f)));
        mPaintBorder.setStyle(Paint.Style.STROKE);
        mPaintBorder.setStrokeWidth(mBorderThickness);
        mPaintText.setColor(builder.mTextColor);
        mPaintText.setTypeface(builder.mFont);
        mPaintText.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Only a filled rectangle is drawn here; the library's builder also offers round-rectangle
        // and round shapes, which this stub leaves out.
        canvas.drawRect(bounds, mPaintBackground);
        if (mBorderThickness > 0) {
            float half = mBorderThickness / 2f;
            canvas.drawRect(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half,
                    mPaintBorder);
        }
        if (mText != null) {
            mPaintText.setTextSize(mFontSize > 0 ? mFontSize : Math.min(bounds.width(), bounds.height()) / 2f);
            float baseline = bounds.exactCenterY() - (mPaintText.descent() + mPaintText.ascent()) / 2;
            canvas.drawText(mText, bounds.exactCenterX(), baseline, mPaintText);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mPaintBackground.setAlpha(alpha);
        mPaintText.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaintBackground.setColorFilter(colorFilter);
        mPaintText.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Collects the settings; beginConfig() and endConfig() only mark the part of the chain that sets them.
     */
    public static class Builder {
        private int mBorderThickness;
        private int mFontSize = -1;
        private int mTextColor = Color.WHITE;
        private Typeface mFont = Typeface.DEFAULT;

        private Builder() {
        }

        public Builder beginConfig() {
            return this;
        }

        public Builder withBorder(int thickness) {
            mBorderThickness = thickness;
            return this;
        }

        /**
         * Text size in pixels; unset, the text takes half the drawable's smaller side.
         */
        public Builder fontSize(int size) {
            mFontSize = size;
            return this;
        }

        public Builder textColor(int color) {
            mTextColor = color;
            return this;
        }

        public Builder useFont(Typeface font) {
            mFont = font;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public TextDrawable buildRect(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}
