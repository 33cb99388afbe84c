// Stand-in for the Places SDK's Place (com.google.android.libraries.places, whose served versions need a far newer
// toolchain): only the type, since this app declares a field of it and calls nothing on it.
package com.google.android.libraries.places.api.model;

public abstract class Place {
}
