/*
 * Holds one slot row's parts. Only id is fixed at construction; the widgets, colours, style, four
 * labels and six backgrounds start null or zero until the code building the row assigns them.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.jalvilix.android.common.seekbar.HorizontalProgressBar;
import com.jalvilix.android.common.view.CustomPaddingButton;
import com.jalvilix.android.common.view.DynamicSolidTextView;
import com.jalvilix.android.common.view.DynamicSolidTwWithToolTip;

/**
 * The views, captions, colours and backgrounds of one slot row.
 */
public class RowViews {
    public final int id;
    public CustomPaddingButton button;
    public HorizontalProgressBar progressBar;
    public DynamicSolidTextView textView1, textView2, textView3, textView4;
    public DynamicSolidTwWithToolTip toolTipView;
    public int toolTipBinding;
    public int textColor, activeTextColor, disabledTextColor;
    public int textStyle;
    public String firstLabel, secondLabel, thirdLabel, fourthLabel;
    public Drawable onBackground, offBackground, eopBackground, eobBackground, eobkpBackground, disabledBackground;

    public RowViews(int id) {
        this.id = id;
    }
}
