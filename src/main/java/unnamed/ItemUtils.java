package unnamed;

import android.view.View;

public abstract class ItemUtils {
    public static void prepareView(View header) {
        UiHelper.styleDialogTitle(header);
    }

    public static View findView(View parent, int id) {
        return parent.findViewById(id);
    }
}
