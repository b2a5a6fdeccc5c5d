/*
 * A CustomToggleButton with only the layout-inflation constructor and no added behaviour.
 */
package com.jalvilix.android.common.view;

import android.content.Context;
import android.util.AttributeSet;

public class CustomPaddingToggleButton extends CustomToggleButton {
    public CustomPaddingToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
