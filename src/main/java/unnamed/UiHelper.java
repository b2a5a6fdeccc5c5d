/*
 * Static helpers that style text and dividers, set tooltips with a matching content description,
 * and set margins scaled from dp to pixels. The three float fields are shared dp values that these
 * methods do not use.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Styles and sizes shared by the panels. Margins and spacings are in dp.
 */
public abstract class UiHelper {
    public static float panelMargin = 4F;
    public static float panelInset = 2F;
    public static float sectionSpacing = 2F;

    public static int getTextStyle(int index) {
        return index == 0 ? Typeface.BOLD : Typeface.NORMAL;
    }

    /** The text keeps to the given number of lines of its container, ending in an ellipsis. */
    public static void linkTextToContainer(View container, TextView text, int lines) {
        text.setMaxLines(lines);
        text.setEllipsize(TextUtils.TruncateAt.END);
        // The container carries the full text for screen readers even when the view shows it cut
        // short.
        container.setContentDescription(text.getText());
    }

    public static void setToolTip(View view, String tip) {
        view.setTooltipText(tip);
        // Setting the content description as well gives screen readers the same label as the
        // tooltip.
        view.setContentDescription(tip);
    }

    public static void setMenuToolTip(View view, String tip) {
        setToolTip(view, tip);
    }

    public static void styleScreenText(TextView text) {
        text.setTextColor(AppConfig.activeTextColors[0]);
        text.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
    }

    public static void styleDialogTitle(View title) {
        ((TextView) title).setTypeface(AppConfig.labelTypeface, AppConfig.labelTypefaceStyle);
    }

    public static View findOption(View dialogView, int id) {
        return dialogView.findViewById(id);
    }

    public static void styleDivider(View divider) {
        divider.setBackgroundColor(0xFF606060);
    }

    /** Sets the view's margins in dp; the reference view, when given, takes them instead. */
    public static void applyMargins(View view, View reference, float left, float right, float top, float bottom, boolean scale) {
        // With a reference, only the reference's margins change, while the density still comes
        // from the view's resources.
        View target = reference != null ? reference : view;
        // With scale on, dp become pixels: 4 dp at density 2.0 gives 8 px, rounded for each side.
        float factor = scale ? view.getResources().getDisplayMetrics().density : 1F;
        // The target must sit in a layout whose params are margin params, or the cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        // setMargins takes left, top, right, bottom, not this method's left, right, top, bottom
        // order.
        params.setMargins(Math.round(left * factor), Math.round(top * factor), Math.round(right * factor), Math.round(bottom * factor));
        target.setLayoutParams(params);
    }
}
