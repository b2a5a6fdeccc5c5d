/*
 * setToolTip writes one string as both the shown text and the tooltip, keeping them equal.
 */
package com.jalvilix.android.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A solid text view that shows its text as its tooltip too; line is the row's text line that it
 * mirrors.
 */
public class DynamicSolidTwWithToolTip extends DynamicSolidTextView {
    /**
     * Written by BaseSettingsFragment.bindToolTip when the panel binds this view.
     */
    public int line;

    public DynamicSolidTwWithToolTip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToolTip(String text) {
        setText(text);
        setTooltipText(text);
    }
}
