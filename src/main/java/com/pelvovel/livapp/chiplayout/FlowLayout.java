/*
 * Arranges the visible children in rows. A new row starts when the next child plus the spacing
 * would go past the width inside the padding, and GONE children take no room. onMeasure measures
 * every child and adds up the row heights to size the view. onLayout then splits the children into
 * rows again from their measured widths and the laid-out width, shifts each row by its free space
 * according to the gravity, and centres each child vertically in its row. Changing the gravity
 * requests a new layout.
 */
package com.pelvovel.livapp.chiplayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out in rows from left to right and starts a new row when the next child no
 * longer fits. Each row is placed according to the {@link Gravity}.
 */
public class FlowLayout extends ViewGroup {

    public enum Gravity {
        LEFT,
        CENTER,
        RIGHT
    }

    /**
     * Gap in dp used both between children in a row and between rows.
     */
    private static final int SPACING_DP = 8;

    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;
    private Gravity mGravity = Gravity.LEFT;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The spacing is converted to pixels by rounding, so at density 1.5, 8 dp gives 12 px.
        float density = context.getResources().getDisplayMetrics().density;
        mHorizontalSpacing = Math.round(SPACING_DP * density);
        mVerticalSpacing = Math.round(SPACING_DP * density);
    }

    public void setGravity(Gravity gravity) {
        mGravity = gravity;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child fits on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widestLine = 0;
        boolean hasLine = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A child starts a new row only when the current row already holds one, so a child
            // wider than the line still gets a row to itself. Example: limit 300, spacing 21, row
            // 200 wide, child 90; 200 + 21 + 90 = 311 > 300, so the child wraps.
            if (lineWidth > 0 && lineWidth + mHorizontalSpacing + childWidth > maxLineWidth) {
                widestLine = Math.max(widestLine, lineWidth);
                // Spacing is added only between rows, so none follows the last row.
                totalHeight += lineHeight + mVerticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? mHorizontalSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            hasLine = true;
        }
        // With no visible child the content size stays zero, and only the padding is reported.
        if (hasLine) {
            widestLine = Math.max(widestLine, lineWidth);
            totalHeight += lineHeight;
        }

        // resolveSize keeps the content size within an AT_MOST limit and takes the given size for
        // EXACTLY.
        int width = resolveSize(widestLine + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int availableWidth = right - left - getPaddingLeft() - getPaddingRight();

        List<List<View>> lines = new ArrayList<>();
        List<Integer> lineWidths = new ArrayList<>();
        List<Integer> lineHeights = new ArrayList<>();
        List<View> currentLine = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            // Uses the same wrap rule as onMeasure, but against the width actually given, which
            // can differ from the limit used while measuring.
            if (!currentLine.isEmpty() && lineWidth + mHorizontalSpacing + childWidth > availableWidth) {
                lines.add(currentLine);
                lineWidths.add(lineWidth);
                lineHeights.add(lineHeight);
                currentLine = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (currentLine.isEmpty() ? 0 : mHorizontalSpacing) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            currentLine.add(child);
        }
        if (!currentLine.isEmpty()) {
            lines.add(currentLine);
            lineWidths.add(lineWidth);
            lineHeights.add(lineHeight);
        }

        int y = getPaddingTop();
        for (int line = 0; line < lines.size(); line++) {
            int x = getPaddingLeft();
            // Clamped at zero for a row wider than the space, such as a single oversized child, so
            // that row starts at the left padding. Example: space 300 and row 200 give a shift of
            // 50 for CENTER and 100 for RIGHT.
            int freeSpace = Math.max(0, availableWidth - lineWidths.get(line));
            if (mGravity == Gravity.RIGHT) {
                x += freeSpace;
            } else if (mGravity == Gravity.CENTER) {
                x += freeSpace / 2;
            }
            for (View child : lines.get(line)) {
                // Centres the child in its row: a row 60 high and a child 40 high give an offset
                // of 10.
                int childTop = y + (lineHeights.get(line) - child.getMeasuredHeight()) / 2;
                child.layout(x, childTop, x + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + mHorizontalSpacing;
            }
            y += lineHeights.get(line) + mVerticalSpacing;
        }
    }
}
