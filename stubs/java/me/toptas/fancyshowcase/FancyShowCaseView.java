// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase, not served by any registry): only the members this app
// calls.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.view.View;

/**
 * A showcase that highlights one view. This stand-in takes the settings and shows nothing, so it never covers the
 * screen or holds up the app.
 */
public class FancyShowCaseView {

    private FancyShowCaseView() {
    }

    /**
     * Does nothing here, while the library's show() puts its overlay over the activity.
     */
    public void show() {
    }

    public static class Builder {

        public Builder(Activity activity) {
        }

        public Builder focusOn(View view) {
            return this;
        }

        public Builder closeOnTouch(boolean closeOnTouch) {
            return this;
        }

        public Builder delay(int delayMillis) {
            return this;
        }

        public Builder backgroundColor(int color) {
            return this;
        }

        public Builder disableFocusAnimation() {
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView();
        }
    }
}
