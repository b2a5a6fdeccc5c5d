/*
 * The constructor sets the background colour and single-line mode after super, so these override
 * the same attributes from the layout.
 */
package com.jalvilix.android.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A one-line text view on a solid dark background.
 */
public class DynamicSolidTextView extends DynamicTextView {
    public DynamicSolidTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF202020);
        setSingleLine(true);
    }
}
