/*
 * Single-method interface whose implementers take an Android Uri and return one.
 */
package com.pelvovel.livapp.interfaces;

import android.net.Uri;

public interface onBackwithUri {
    Uri onBackCreatePost(Uri uri);
}
