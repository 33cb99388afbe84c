/*
 * Single-method interface; implementers receive an int position in onBackWithAction.
 */
package com.pelvovel.livapp.interfaces;

public interface onBackPressWithAction {
    void onBackWithAction(int position);
}
