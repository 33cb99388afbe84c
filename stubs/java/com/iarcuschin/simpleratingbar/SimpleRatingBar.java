// Stand-in for SimpleRatingBar (com.iarcuschin:simpleratingbar, not served by any registry): only the members this
// app calls.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars in a row, as many of them filled as the rating (a fraction fills part of a star); the rest are drawn
 * as outlines. The stars take the height the view is given, 16dp each when it wraps its content.
 */
public class SimpleRatingBar extends View {

    private static final int NUMBER_OF_STARS = 5;

    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintOutline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final float mDefaultStarSize;
    private final float mStarSpacing;
    private float mRating;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only View's own attributes are read; star count, size, colours and rating set in the layout
     * are ignored, while the library reads them.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mDefaultStarSize = 16 * density;
        mStarSpacing = 2 * density;
        mPaintFill.setColor(0xFFFFB300);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintOutline.setColor(0xFFFFB300);
        mPaintOutline.setStyle(Paint.Style.STROKE);
        mPaintOutline.setStrokeWidth(density);
    }

    /**
     * Sets the rating, kept between 0 and the number of stars.
     */
    public void setRating(float rating) {
        mRating = Math.max(0, Math.min(NUMBER_OF_STARS, rating));
        invalidate();
    }

    public float getRating() {
        return mRating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = (int) Math.ceil(NUMBER_OF_STARS * mDefaultStarSize + (NUMBER_OF_STARS - 1) * mStarSpacing)
                + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) Math.ceil(mDefaultStarSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float starSize = Math.min(availableHeight,
                (availableWidth - (NUMBER_OF_STARS - 1) * mStarSpacing) / NUMBER_OF_STARS);
        if (starSize <= 0) {
            return;
        }
        float top = getPaddingTop() + (availableHeight - starSize) / 2;
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float left = getPaddingLeft() + i * (starSize + mStarSpacing);
            makeStar(left, top, starSize);
            float filled = Math.max(0, Math.min(1, mRating - i));
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * filled, top + starSize);
                canvas.drawPath(mStarPath, mPaintFill);
                canvas.restore();
            }
            canvas.drawPath(mStarPath, mPaintOutline);
        }
    }

    /**
     * A five-pointed star in the square at (left, top) with the given side.
     */
    private void makeStar(float left, float top, float size) {
        mStarPath.reset();
        float centerX = left + size / 2;
        float centerY = top + size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int point = 0; point < 10; point++) {
            double angle = Math.PI / 5 * point - Math.PI / 2;
            float radius = point % 2 == 0 ? outer : inner;
            float x = centerX + (float) (radius * Math.cos(angle));
            float y = centerY + (float) (radius * Math.sin(angle));
            if (point == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
