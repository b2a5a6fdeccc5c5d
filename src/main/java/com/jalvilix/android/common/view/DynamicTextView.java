/*
 * A plain TextView subclass with only the layout-inflation constructor; the solid text views
 * extend it.
 */
package com.jalvilix.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DynamicTextView extends TextView {
    public DynamicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
