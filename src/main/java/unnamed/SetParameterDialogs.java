/*
 * Builds the two views of the set's parameter dialogs. The first is radio buttons that write the
 * chosen ParamSource to Defaults.source. The second is a one-line summary built from the Defaults
 * modes and the controller's scope.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvilix.gstompercommon.GstBaseActivity;

/**
 * The set's parameter dialogs: the assign step picks the source, the apply step sums up how the
 * value will be applied.
 */
public class SetParameterDialogs extends ParameterDialogs {
    public SetParameterDialogs(GstBaseActivity activity, SetController host) {
        // The base gets null here; host is set right after so the summary can read scope.
        super(activity, null);
        this.host = host;
    }

    @Override
    public View buildContentView() {
        RadioGroup group = new RadioGroup(activity);
        for (int i = 0; i < ParamSource.ALL.length; i++) {
            RadioButton button = new RadioButton(activity);
            // Ids start at 1 because RadioGroup reports -1 for no selection, and the listener
            // subtracts 1 to get the index.
            button.setId(i + 1);
            button.setText(ParamSource.ALL[i].name);
            group.addView(button);
            button.setChecked(ParamSource.ALL[i] == Defaults.source);
        }
        // Added after the initial check, so building the view does not write Defaults.source.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Defaults.source = ParamSource.ALL[checkedId - 1];
            }
        });
        return group;
    }

    @Override
    public View buildSummaryView() {
        TextView summary = new TextView(activity);
        // valueMode 1, rangeMode 0, scope 2 and syncMode 1 give "Add the value in bank 3, kept in
        // sync".
        summary.setText((Defaults.valueMode == 1 ? "Add the value" : "Set the value")
                + (Defaults.rangeMode == 1 ? " and its range" : "")
                + " in bank " + (host.scope + 1)
                + (Defaults.syncMode == 1 ? ", kept in sync" : ""));
        return summary;
    }
}
