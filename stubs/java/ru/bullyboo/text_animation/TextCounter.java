// Stand-in for TextCounter (ru.bullyboo.animation:text_counter, not served by any registry): only the members this
// app calls.
package ru.bullyboo.text_animation;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts a number up (or down) in a TextView: start() shows from "from" to "to" in equal steps, FPS frames a
 * second over the duration, on the main thread, the first frame one frame interval after start() and the last
 * one exactly "to". How a value is written: type 4 writes a decimal number with as many decimals as the round
 * setting (the setting this app uses); any other type writes a whole number. Every mode (the counting curve)
 * counts evenly here.
 */
public class TextCounter {

    private static final int TYPE_DECIMAL = 4;

    private final TextView mTextView;
    private final int mType;
    private final int mRound;
    private final int mFps;
    private final long mDuration;
    private final float mFrom;
    private final float mTo;

    private TextCounter(Builder builder) {
        mTextView = builder.mTextView;
        mType = builder.mType;
        mRound = builder.mRound;
        mFps = builder.mFps;
        mDuration = builder.mDuration;
        mFrom = builder.mFrom;
        mTo = builder.mTo;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void start() {
        if (mTextView == null) {
            return;
        }
        final long frameInterval = Math.max(1, 1000L / Math.max(1, mFps));
        final int frames = (int) Math.max(1, mDuration / frameInterval);
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            private int mFrame = 1;

            @Override
            public void run() {
                float value = mFrame >= frames ? mTo : mFrom + (mTo - mFrom) * mFrame / frames;
                mTextView.setText(format(value));
                if (mFrame < frames) {
                    mFrame++;
                    handler.postDelayed(this, frameInterval);
                }
            }
        }, frameInterval);
    }

    private String format(float value) {
        if (mType == TYPE_DECIMAL) {
            return String.format(Locale.US, "%." + Math.max(0, mRound) + "f", value);
        }
        return String.valueOf(Math.round(value));
    }

    public static class Builder {
        private TextView mTextView;
        private int mType;
        private int mRound;
        private int mFps = 50;
        private long mDuration = 1000;
        private float mFrom;
        private float mTo;

        private Builder() {
        }

        public Builder setType(int type) {
            mType = type;
            return this;
        }

        public Builder setRound(int round) {
            mRound = round;
            return this;
        }

        public Builder setFPS(int fps) {
            mFps = fps;
            return this;
        }

        public Builder setDuration(long duration) {
            mDuration = duration;
            return this;
        }

        public Builder setTextView(TextView textView) {
            mTextView = textView;
            return this;
        }

        public Builder setMode(int mode) {
            return this;
        }

        public Builder from(float from) {
            mFrom = from;
            return this;
        }

        public Builder to(float to) {
            mTo = to;
            return this;
        }

        public TextCounter build() {
            return new TextCounter(this);
        }
    }
}
