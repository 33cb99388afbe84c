package com.pelvovel.livapp.helpers;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

/**
 * Opens a screen with a circular reveal that grows from the point the previous screen passed in
 * the extras EXTRA_CIRCULAR_REVEAL_X / EXTRA_CIRCULAR_REVEAL_Y (pixels). Without those extras the
 * view is simply shown.
 */
public class RevealAnimation {

    private static final String EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X";
    private static final String EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y";
    private static final long REVEAL_DURATION = 400;

    private final View mView;
    private final Activity mActivity;

    public RevealAnimation(View view, Intent intent, Activity activity) {
        mView = view;
        mActivity = activity;

        // Both coordinates are needed; if either one is missing, the view is shown at once with no
        // animation.
        if (intent != null && intent.hasExtra(EXTRA_CIRCULAR_REVEAL_X) && intent.hasExtra(EXTRA_CIRCULAR_REVEAL_Y)) {
            final int revealX = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_X, 0);
            final int revealY = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_Y, 0);
            // INVISIBLE rather than GONE, so the view is still laid out and has a size when the
            // reveal starts.
            mView.setVisibility(View.INVISIBLE);
            ViewTreeObserver viewTreeObserver = mView.getViewTreeObserver();
            // Without a live observer no layout callback would arrive, so the view is shown right
            // away.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Global layout fires on every layout pass; the listener is removed first
                        // so the reveal runs only once.
                        mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        revealActivity(revealX, revealY);
                    }
                });
            } else {
                mView.setVisibility(View.VISIBLE);
            }
        } else {
            mView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the view and grows it as a circle from (x, y) until it covers the whole view.
     */
    private void revealActivity(int x, int y) {
        // The view is made visible before the finishing check, so a screen that is closing is
        // never left invisible.
        mView.setVisibility(View.VISIBLE);
        if (mActivity != null && mActivity.isFinishing()) {
            return;
        }
        try {
            // The radius is 1.1 times the longer side; a 1080 x 1920 view gives 2112 px.
            float finalRadius = (float) (Math.max(mView.getWidth(), mView.getHeight()) * 1.1);
            // This throws IllegalStateException when the view is detached, which the catch below
            // handles.
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(mView, x, y, 0, finalRadius);
            circularReveal.setDuration(REVEAL_DURATION);
            circularReveal.setInterpolator(new AccelerateInterpolator());
            circularReveal.start();
        } catch (IllegalStateException e) {
            // A view that is no longer attached can't be animated; it is already visible.
            e.printStackTrace();
        }
    }
}
