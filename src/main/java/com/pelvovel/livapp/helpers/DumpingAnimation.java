package com.pelvovel.livapp.helpers;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * Small builder that plays one of the AnimationFile animations on a view, e.g.
 * {@code DumpingAnimation.with(AnimationFile.Landing).duration(700).playOn(view)}.
 */
public class DumpingAnimation {

    private static final long DEFAULT_DURATION = 1000;

    private final AnimationFile mAnimationFile;
    private long mDuration = DEFAULT_DURATION;

    private DumpingAnimation(AnimationFile animationFile) {
        mAnimationFile = animationFile;
    }

    public static DumpingAnimation with(AnimationFile animationFile) {
        return new DumpingAnimation(animationFile);
    }

    /**
     * @param duration length of the animation in milliseconds
     */
    public DumpingAnimation duration(long duration) {
        mDuration = duration;
        return this;
    }

    /**
     * Starts the animation on the view and returns the running animator set.
     */
    public AnimatorSet playOn(View target) {
        AnimationFile.reset(target);
        AnimatorSet animatorSet = mAnimationFile.prepare(target);
        animatorSet.setDuration(mDuration);
        animatorSet.start();
        return animatorSet;
    }
}
