// Stand-in for Revealator's RevealBuilder (com.syvador.revealator, not served by any registry; Revealator.java in
// src/main/java makes it): only the members that code uses.
package com.syvador.revealator;

import android.view.View;

/**
 * Settings of a reveal animation of one view.
 */
public class RevealBuilder {

    private final View mViewToReveal;

    public RevealBuilder(View viewToReveal) {
        mViewToReveal = viewToReveal;
    }
}
