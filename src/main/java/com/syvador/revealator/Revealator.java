package com.syvador.revealator;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Entry point only: each call returns a new builder, so every animation is configured
 * independently and nothing is shared between calls.
 */
public class Revealator {
    /**
     * Start building the reveal animation.
     *
     * @param view the view to reveal.
     * @return The animation builder.
     */
    public static RevealBuilder reveal(@NonNull View view) {
        return new RevealBuilder(view);
    }

    /**
     * Start building the unreveal animation.
     *
     * @param view the view to unreveal.
     * @return The animation builder.
     */
    public static UnrevealBuilder unreveal(@NonNull View view) {
        return new UnrevealBuilder(view);
    }
}
