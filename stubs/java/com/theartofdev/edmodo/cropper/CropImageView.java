// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper, not served by
// any registry): only the members this app uses, its two option enums.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    private CropImageView() {
    }

    /**
     * Whether crop guidelines are drawn.
     */
    public enum Guidelines {
        /**
         * Only ON here; the library's Guidelines also has OFF and ON_TOUCH.
         */
        ON
    }

    /**
     * The shape of the crop window.
     */
    public enum CropShape {
        RECTANGLE
    }
}
