package com.pelvovel.livapp.helpers;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The animations DumpingAnimation can play. Each one builds the animator set for a target view.
 */
public enum AnimationFile {

    /**
     * The view drops in: it fades in while shrinking from 1.5 times its size to its own size.
     */
    Landing {
        @Override
        AnimatorSet prepare(View target) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(target, "scaleX", 1.5f, 1f),
                    ObjectAnimator.ofFloat(target, "scaleY", 1.5f, 1f),
                    ObjectAnimator.ofFloat(target, "alpha", 0f, 1f));
            return animatorSet;
        }
    };

    abstract AnimatorSet prepare(View target);

    /**
     * Puts the view back to its plain state so an animation starts from the same place each time.
     */
    static void reset(View target) {
        target.setAlpha(1f);
        target.setScaleX(1f);
        target.setScaleY(1f);
        target.setTranslationX(0f);
        target.setTranslationY(0f);
        target.setRotation(0f);
    }

}
