/*
 * An ArrayAdapter of strings that passes its layout, text view id and names straight to the base
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

public class ParamListAdapter extends ArrayAdapter<String> {
    public ParamListAdapter(Context context, int layoutId, int textViewId, String[] names) {
        super(context, layoutId, textViewId, names);
    }
}
