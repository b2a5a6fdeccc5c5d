package unnamed;

import android.widget.TextView;

/**
 * Holds references to two text views.
 */
public final class TextViewHolder {
    /**
     * Plain holder. Nothing here creates or checks the views.
     */
    public TextView titleView;
    public TextView valueView;
}
