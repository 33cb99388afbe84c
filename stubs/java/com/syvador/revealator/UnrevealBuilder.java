// Stand-in for Revealator's UnrevealBuilder (com.syvador.revealator, not served by any registry; Revealator.java in
// src/main/java makes it): only the members that code uses.
package com.syvador.revealator;

import android.view.View;

/**
 * Settings of an unreveal animation of one view.
 */
public class UnrevealBuilder {

    private final View mViewToUnreveal;

    public UnrevealBuilder(View viewToUnreveal) {
        mViewToUnreveal = viewToUnreveal;
    }
}
