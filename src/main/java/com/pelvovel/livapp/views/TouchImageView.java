/*
 * Keeps all placement of the picture in one Matrix, applied through ScaleType.MATRIX. fitImage
 * resets it to the fitted, centred position at zoom 1. zoomBy scales it about a focus point, and
 * one-finger drags translate it; both then call keepImageInView before setImageMatrix shows the
 * result. mCurrentScale holds the zoom relative to the fit. It decides whether drags pan, what a
 * double tap does, and whether the parent may intercept touches. A new image or a new view size
 * refits, which drops any zoom and pan.
 */
package com.pelvovel.livapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for full-screen photos: the image is fitted into the view, pinch zooms (up to four
 * times), a drag pans the zoomed image and a double tap toggles between fitted and twice the
 * size. While the image is zoomed the parent (e.g. a ViewPager) gets no swipes.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Limits are in units of the fitted size, so 1 means fitted and a pinch can never shrink the
     * image below the fit.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Changes build up through post* calls and show only after setImageMatrix is called with it.
     */
    private Matrix mMatrix;
    /**
     * Zoom relative to the fitted image (1 = fitted).
     */
    private float mCurrentScale = 1f;
    private ScaleGestureDetector mScaleGestureDetector;
    private GestureDetector mGestureDetector;
    /**
     * Last position of the tracked finger; a move pans by the difference from it.
     */
    private float mLastTouchX;
    private float mLastTouchY;
    /**
     * A pointer id, not an index, because indices shift as other fingers go down or up.
     */
    private int mActivePointerId = MotionEvent.INVALID_POINTER_ID;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mMatrix = new Matrix();
        // The view only applies setImageMatrix while the scale type is MATRIX; any other type
        // would ignore the zoom and pan.
        setScaleType(ScaleType.MATRIX);
        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is the change since the previous scale event, so zoomBy
                // multiplies it into the zoom so far.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector go on to report taps and double
                // taps.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Clicks fire only once a single tap is confirmed, after the double-tap window has
                // passed, so a double tap never also clicks.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1, from a pinch as well as from an earlier double tap, goes back
                // to the fit.
                if (mCurrentScale > MIN_SCALE) {
                    fitImage();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }
        });
        // At construction the view has no size yet, so this only resets the matrix; onSizeChanged
        // does the real fit.
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Every image setter refits, so a new image always starts at zoom 1 whichever setter was
        // used.
        fitImage();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fitImage();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImage();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rotation or a new layout size refits, so the current zoom and pan are lost.
        fitImage();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see each event before the pan logic runs, so isInProgress below already
        // reflects this event.
        mScaleGestureDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = event.getPointerId(0);
                mLastTouchX = event.getX();
                mLastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                // findPointerIndex gives -1 once the tracked pointer is gone from the event, and
                // the move is then ignored.
                int pointerIndex = event.findPointerIndex(mActivePointerId);
                if (pointerIndex < 0) {
                    break;
                }
                float x = event.getX(pointerIndex);
                float y = event.getY(pointerIndex);
                // At zoom 1 or during a pinch the image stays put, but the last position still
                // updates below, so a later pan does not jump.
                if (!mScaleGestureDetector.isInProgress() && mCurrentScale > MIN_SCALE) {
                    mMatrix.postTranslate(x - mLastTouchX, y - mLastTouchY);
                    keepImageInView();
                    setImageMatrix(mMatrix);
                }
                mLastTouchX = x;
                mLastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int pointerIndex = event.getActionIndex();
                if (event.getPointerId(pointerIndex) == mActivePointerId) {
                    // When the tracked finger lifts, tracking moves to index 1 if it was index 0,
                    // otherwise to index 0. Its position becomes the new drag origin, so the image
                    // does not leap.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    mActivePointerId = event.getPointerId(newPointerIndex);
                    mLastTouchX = event.getX(newPointerIndex);
                    mLastTouchY = event.getY(newPointerIndex);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            default:
                break;
        }

        ViewParent parent = getParent();
        if (parent != null) {
            // While zoomed or pinching, the parent is asked not to intercept, so a pager does not
            // take a pan as a page swipe; at zoom 1 it may.
            parent.requestDisallowInterceptTouchEvent(mCurrentScale > MIN_SCALE || mScaleGestureDetector.isInProgress());
        }
        // Always true, so this view keeps getting the rest of each gesture.
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the product to 1..4. Example: zoom 3 with factor 2 gives min(4, 6) = 4; zoom 1
        // with factor 0.5 gives max(1, 0.5) = exactly 1f, which keeps the > MIN_SCALE tests
        // reliable.
        float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mCurrentScale * factor));
        // The matrix already holds the old zoom, so it is scaled by new/old (4/3 in the example
        // above), not by the new zoom.
        float appliedFactor = newScale / mCurrentScale;
        mCurrentScale = newScale;
        mMatrix.postScale(appliedFactor, appliedFactor, focusX, focusY);
        keepImageInView();
        setImageMatrix(mMatrix);
    }

    /**
     * Scales the image to fit the view and centres it.
     */
    private void fitImage() {
        if (mMatrix == null) {
            // Called from the super constructor, before this view is set up.
            return;
        }
        mCurrentScale = MIN_SCALE;
        mMatrix.reset();
        Drawable drawable = getDrawable();
        // Sizes exclude padding, because the view places the drawn matrix inside the padded area.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // No drawable, no laid-out size, or a drawable without an intrinsic size leaves the
        // identity matrix in place.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            setImageMatrix(mMatrix);
            return;
        }
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        // The smaller ratio fits both sides. Example: a 1080x1920 view and a 2000x1000 image give
        // min(0.54, 1.92) = 0.54, so the image is drawn 1080x540.
        float scale = Math.min(viewWidth / drawableWidth, viewHeight / drawableHeight);
        mMatrix.postScale(scale, scale);
        // Centres the leftover space; in the example above that is (0, (1920 - 540) / 2 = 690).
        mMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, (viewHeight - drawableHeight * scale) / 2f);
        setImageMatrix(mMatrix);
    }

    /**
     * Centres the image along an axis where it is smaller than the view, and otherwise stops it
     * from leaving a gap at an edge.
     */
    private void keepImageInView() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The drawable's bounds mapped through the current matrix give where the image now sits in
        // the view.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        // Both axis corrections go into one translation.
        mMatrix.postTranslate(correction(rect.left, rect.right, viewWidth), correction(rect.top, rect.bottom, viewHeight));
    }

    private static float correction(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            // A short axis is centred. Example: view 1000, image 100..700 (600 wide) gives 200 -
            // 100 = 100, moving it to 200..800.
            return (viewSize - size) / 2f - start;
        }
        // A long axis whose left or top edge has moved inward is pulled back. Example: view 1000,
        // image 50..1650 gives -50.
        if (start > 0) {
            return -start;
        }
        // A long axis whose far edge leaves a gap is pushed out. Example: image -700..900 in a
        // 1000 view gives 100, moving it to -600..1000.
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }
}
