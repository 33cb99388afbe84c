// Stand-in for MultiSlider (io.apptik.widget:multislider; the served 1.2 lacks getMin/getMax and the tracking
// listener that this app uses): only the members this app calls.
package io.apptik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * A slider with one or more thumbs on a range from min to max. It starts with one thumb; getThumb(i) adds thumbs
 * up to index i, each new one placed at max. A thumb's value stays within the range and between its neighbours
 * (thumb 0 is the lowest). Setting a value that changes it, from code or by dragging, calls the value listener;
 * dragging also calls the tracking listener when the touch starts and stops. Drawn as a grey track, the selected
 * part in the theme's accent colour, and a round knob per thumb.
 */
public class MultiSlider extends View {

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    public interface OnTrackingChangeListener {
        void onStartTrackingTouch(MultiSlider multiSlider, Thumb thumb, int thumbIndex);

        void onStopTrackingTouch(MultiSlider multiSlider, Thumb thumb, int thumbIndex);
    }

    /**
     * One knob of the slider.
     */
    public class Thumb {
        private int mValue;

        Thumb(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        public void setValue(int value) {
            setThumbValue(this, value);
        }
    }

    private final List<Thumb> mThumbs = new ArrayList<>();
    private final Paint mPaintTrack = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintRange = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;
    private final float mTrackHeight;
    private int mMin = 0;
    private int mMax = 100;
    private int mStep = 1;
    private OnThumbValueChangeListener mOnThumbValueChangeListener;
    private OnTrackingChangeListener mOnTrackingChangeListener;
    private Thumb mDraggedThumb;

    public MultiSlider(Context context) {
        this(context, null);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stub ignores the slider's own XML attributes, which the library reads its range and
        // thumbs from; only the View's attributes take effect.
        float density = getResources().getDisplayMetrics().density;
        mThumbRadius = 10 * density;
        mTrackHeight = 4 * density;
        mPaintTrack.setColor(0xFFBDBDBD);
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mPaintRange.setColor(typedArray.getColor(0, 0xFF3F51B5));
        typedArray.recycle();
        mThumbs.add(new Thumb(mMin));
    }

    public int getMin() {
        return mMin;
    }

    /**
     * Sets the lowest value; thumbs below it move up to it (without calling the value listener).
     */
    public void setMin(int min) {
        mMin = min;
        if (mMax < mMin) {
            mMax = mMin;
        }
        fitThumbsToRange();
    }

    public int getMax() {
        return mMax;
    }

    /**
     * Sets the highest value; thumbs above it move down to it (without calling the value listener).
     */
    public void setMax(int max) {
        mMax = max;
        if (mMin > mMax) {
            mMin = mMax;
        }
        fitThumbsToRange();
    }

    /**
     * The step that dragging moves by, counted from min.
     */
    public void setStep(int step) {
        mStep = Math.max(1, step);
    }

    /**
     * Asking past the last thumb adds thumbs at max in this stub; the library's getThumb only
     * looks up a thumb that already exists.
     */
    public Thumb getThumb(int index) {
        while (mThumbs.size() <= index) {
            mThumbs.add(new Thumb(mMax));
            invalidate();
        }
        return mThumbs.get(index);
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        mOnThumbValueChangeListener = listener;
    }

    public void setOnTrackingChangeListener(OnTrackingChangeListener listener) {
        mOnTrackingChangeListener = listener;
    }

    private void setThumbValue(Thumb thumb, int value) {
        int index = mThumbs.indexOf(thumb);
        int lowest = index > 0 ? mThumbs.get(index - 1).mValue : mMin;
        int highest = index < mThumbs.size() - 1 ? mThumbs.get(index + 1).mValue : mMax;
        int newValue = Math.max(lowest, Math.min(highest, value));
        if (newValue != thumb.mValue) {
            thumb.mValue = newValue;
            invalidate();
            if (mOnThumbValueChangeListener != null) {
                mOnThumbValueChangeListener.onValueChanged(this, thumb, index, newValue);
            }
        }
    }

    private void fitThumbsToRange() {
        int lowest = mMin;
        for (Thumb thumb : mThumbs) {
            thumb.mValue = Math.max(lowest, Math.min(mMax, thumb.mValue));
            lowest = thumb.mValue;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) Math.ceil(4 * mThumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    private float trackStart() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mThumbRadius);
    }

    private float xOf(int value) {
        float fraction = mMax == mMin ? 0 : (value - mMin) / (float) (mMax - mMin);
        return trackStart() + fraction * trackWidth();
    }

    private int valueAt(float x) {
        float fraction = Math.max(0, Math.min(1, (x - trackStart()) / trackWidth()));
        int steps = Math.round(fraction * (mMax - mMin) / mStep);
        return Math.min(mMax, mMin + steps * mStep);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float top = centerY - mTrackHeight / 2;
        float bottom = centerY + mTrackHeight / 2;
        canvas.drawRect(trackStart(), top, trackStart() + trackWidth(), bottom, mPaintTrack);
        float rangeStart = mThumbs.size() > 1 ? xOf(mThumbs.get(0).mValue) : trackStart();
        float rangeEnd = xOf(mThumbs.get(mThumbs.size() - 1).mValue);
        canvas.drawRect(rangeStart, top, rangeEnd, bottom, mPaintRange);
        for (Thumb thumb : mThumbs) {
            canvas.drawCircle(xOf(thumb.mValue), centerY, mThumbRadius, mPaintRange);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int value = valueAt(event.getX());
                mDraggedThumb = nearestThumb(value);
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (mOnTrackingChangeListener != null) {
                    mOnTrackingChangeListener.onStartTrackingTouch(this, mDraggedThumb, mThumbs.indexOf(mDraggedThumb));
                }
                setThumbValue(mDraggedThumb, value);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDraggedThumb != null) {
                    setThumbValue(mDraggedThumb, valueAt(event.getX()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDraggedThumb != null) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        setThumbValue(mDraggedThumb, valueAt(event.getX()));
                        performClick();
                    }
                    Thumb thumb = mDraggedThumb;
                    mDraggedThumb = null;
                    if (mOnTrackingChangeListener != null) {
                        mOnTrackingChangeListener.onStopTrackingTouch(this, thumb, mThumbs.indexOf(thumb));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The thumb closest to the value; of thumbs on the same value, the upper one when the touch is above it.
     */
    private Thumb nearestThumb(int value) {
        Thumb nearest = mThumbs.get(0);
        for (Thumb thumb : mThumbs) {
            int distance = Math.abs(thumb.mValue - value);
            int best = Math.abs(nearest.mValue - value);
            if (distance < best || (distance == best && value > thumb.mValue)) {
                nearest = thumb;
            }
        }
        return nearest;
    }
}
