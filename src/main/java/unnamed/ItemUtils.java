/*
 * Static naming and view helpers; names are one-based, so item 0 shows as "Channel 1" or "Group
 * 1".
 */
package unnamed;

import android.view.View;

public abstract class ItemUtils {
    public static boolean exportInProgress;

    public static void prepareView(View header) {
        UiHelper.styleDialogTitle(header);
    }

    public static String getPrimaryName(int itemId) {
        return "Channel " + (itemId + 1);
    }

    public static String getSecondaryName(int itemId) {
        return "Group " + (itemId + 1);
    }

    public static View findView(View parent, int id) {
        return parent.findViewById(id);
    }
}
