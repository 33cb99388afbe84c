package com.pelvovel.livapp.chiplayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * A {@link FlowLayout} of rounded text chips. While the cloud is clickable and the mode is not
 * {@link Mode#NONE}, a tap selects a chip: in {@link Mode#SINGLE} one chip at a time, in
 * {@link Mode#MULTI} each chip toggles on its own. Selected and unselected chips take their own
 * background and text colours.
 */
public class ChipCloud extends FlowLayout {

    public enum Mode {
        SINGLE,
        MULTI,
        NONE
    }

    private static final int CHIP_PADDING_HORIZONTAL_DP = 12;
    private static final int CHIP_PADDING_VERTICAL_DP = 6;
    private static final int CHIP_STROKE_DP = 1;
    private static final int DEFAULT_TEXT_SIZE_SP = 14;

    private int mSelectedColor = Color.DKGRAY;
    private int mUnselectedColor = Color.LTGRAY;
    private int mSelectedFontColor = Color.WHITE;
    private int mUnselectedFontColor = Color.BLACK;
    private float mTextSizePx;
    private Typeface mTypeface;
    private Mode mMode = Mode.SINGLE;

    public ChipCloud(Context context) {
        this(context, null);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChipCloud(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        refreshChips();
    }

    public void setUnselectedColor(int unselectedColor) {
        mUnselectedColor = unselectedColor;
        refreshChips();
    }

    public void setSelectedFontColor(int selectedFontColor) {
        mSelectedFontColor = selectedFontColor;
        refreshChips();
    }

    public void setUnselectedFontColor(int unselectedFontColor) {
        mUnselectedFontColor = unselectedFontColor;
        refreshChips();
    }

    public void setMode(Mode mode) {
        mMode = mode;
        if (mMode == Mode.NONE) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(false);
            }
            refreshChips();
        }
    }

    /**
     * @param textSize chip text size in pixels
     */
    public void setTextSize(int textSize) {
        mTextSizePx = textSize;
        refreshChips();
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
        refreshChips();
    }

    /**
     * Adds a chip with the label at the end of the cloud.
     */
    public void addChip(String label) {
        TextView chip = new TextView(getContext());
        float density = getResources().getDisplayMetrics().density;
        chip.setPadding(Math.round(CHIP_PADDING_HORIZONTAL_DP * density), Math.round(CHIP_PADDING_VERTICAL_DP * density),
                Math.round(CHIP_PADDING_HORIZONTAL_DP * density), Math.round(CHIP_PADDING_VERTICAL_DP * density));
        chip.setText(label);
        chip.setSingleLine(true);
        chip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onChipClicked(view);
            }
        });
        styleChip(chip);
        addView(chip);
    }

    private void onChipClicked(View chip) {
        if (!isClickable() || mMode == Mode.NONE) {
            return;
        }
        if (mMode == Mode.SINGLE) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.setSelected(child == chip && !chip.isSelected());
            }
        } else {
            chip.setSelected(!chip.isSelected());
        }
        refreshChips();
    }

    private void refreshChips() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                styleChip((TextView) child);
            }
        }
    }

    /**
     * Pill-shaped background in the chip's colour with an outline in its text colour, so a chip
     * stays visible when its colour matches the screen behind it.
     */
    private void styleChip(TextView chip) {
        boolean isSelected = chip.isSelected();
        int backgroundColor = isSelected ? mSelectedColor : mUnselectedColor;
        int fontColor = isSelected ? mSelectedFontColor : mUnselectedFontColor;

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(1000f);
        background.setColor(backgroundColor);
        background.setStroke(Math.max(1, Math.round(CHIP_STROKE_DP * getResources().getDisplayMetrics().density)), fontColor);
        chip.setBackground(background);

        chip.setTextColor(fontColor);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizePx);
        if (mTypeface != null) {
            chip.setTypeface(mTypeface);
        }
    }
}
