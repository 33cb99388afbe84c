/*
 * Single-method interface; implementers supply onBack, which takes no arguments.
 */
package com.pelvovel.livapp.interfaces;

public interface onBackPress {
    void onBack();
}
