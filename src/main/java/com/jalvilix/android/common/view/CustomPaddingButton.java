/*
 * It scales padding and text size with the view's size, can suppress the pressed state, and maps
 * the virtual flag onto the selected state so the three-entry colour list can show it. The factors
 * are read only in onSizeChanged, so a factor set after layout takes effect at the next size
 * change. The setters request a layout.
 */
package com.jalvilix.android.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A button whose padding and text size follow its size: on layout the left and top padding take
 * their factor of the width and height, and the text takes the text-box factor of the height. A
 * virtual button shows as selected.
 */
public class CustomPaddingButton extends CustomButton {
    /**
     * When false, setPressed always passes false up, so the button never shows a pressed state.
     */
    public boolean pressedStateAware = true;
    /**
     * Written together with the selected state by setVirtualOn.
     */
    public boolean virtualOn;
    /**
     * Fraction of the height used as the text size in pixels; 0 or less leaves the text size
     * alone.
     */
    public float textBoxFactor;
    /**
     * Fraction of the height used as top padding; 0 gives no top padding at the next size change.
     */
    public float topPaddingFactor;
    /**
     * Fraction of the width used as left padding; 0 gives no left padding at the next size change.
     */
    public float leftPaddingFactor;

    public CustomPaddingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPressedStateAware(boolean aware) {
        pressedStateAware = aware;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressedStateAware && pressed);
    }

    public void setCustomTextBoxFactor(float factor) {
        textBoxFactor = factor;
        requestLayout();
    }

    public void setTopPaddingFactor(float factor) {
        topPaddingFactor = factor;
        requestLayout();
    }

    public void setLeftPaddingFactor(float factor) {
        leftPaddingFactor = factor;
        requestLayout();
    }

    public void setVirtualOn(boolean on) {
        virtualOn = on;
        setSelected(on);
    }

    public void setTextColors(int primary, int active, int disabled) {
        // The first matching state set wins, so a disabled button shows the disabled colour even
        // while selected; the empty set catches every other state.
        setTextColor(new ColorStateList(new int[][] {{-android.R.attr.state_enabled}, {android.R.attr.state_selected}, {}},
                new int[] {disabled, active, primary}));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Right and bottom padding stay as they are; for example, w 200 and leftPaddingFactor 0.1
        // give 20 px of left padding.
        setPadding(Math.round(w * leftPaddingFactor), Math.round(h * topPaddingFactor), getPaddingRight(), getPaddingBottom());
        // For example, h 100 and a factor of 0.4 give 40 px text.
        if (textBoxFactor > 0F)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, h * textBoxFactor);
    }
}
