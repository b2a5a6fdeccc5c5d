/*
 * A ProgressBar that always passes the platform's horizontal style attribute as its default style,
 * so it draws as a bar.
 */
package com.jalvilix.android.common.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class HorizontalProgressBar extends ProgressBar {
    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
