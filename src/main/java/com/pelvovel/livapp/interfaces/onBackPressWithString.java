/*
 * Single-method interface whose implementers map a String input to a returned String.
 */
package com.pelvovel.livapp.interfaces;

public interface onBackPressWithString {
    String onBackCreatePost(String string);
}
