/*
 * It adds a checked-state indicator bar to ToggleButton. setIndicator stores the style and colour,
 * then invalidates, so onDraw repaints the bar on top of the normal drawing.
 */
package com.jalvilix.android.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * A toggle button that draws an indicator bar along its bottom edge while checked. Style 0 draws
 * no indicator.
 */
public class CustomToggleButton extends ToggleButton {
    /**
     * onDraw checks only whether this is zero or non-zero.
     */
    public int indicatorStyle;
    public final Paint indicatorPaint = new Paint();

    public CustomToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(int style, int color) {
        indicatorStyle = style;
        indicatorPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorStyle != 0 && isChecked()) {
            // The bar is a tenth of the height, with a minimum of 2 px: 100 px gives 10, and 15 px
            // gives 2 because 15 / 10 is 1.
            int h = Math.max(2, getHeight() / 10);
            canvas.drawRect(0, getHeight() - h, getWidth(), getHeight(), indicatorPaint);
        }
    }
}
