/*
 * Holds one panel's activity, optional layout id, inflated view and SetController roles, plus the
 * controls and tooltips it registers. The activity calls createView once, through addPanel, and
 * then forwards resume, pause and back. On resume, a panel that has a view and a controller whose
 * panelActive is false calls resumePanel, re-enables every registered button and asks the
 * controller to refresh. The section setups write to controller, so it must be set before they
 * run.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvilix.android.common.view.DynamicSolidTwWithToolTip;
import com.jalvilix.gstompercommon.GstBaseActivity;

import java.util.ArrayList;

/**
 * A panel in an activity. createView inflates the layout, when there is one, and hands it to
 * onViewCreated; the activity forwards its resume, pause and back presses.
 */
public abstract class BaseSettingsFragment {
    public final GstBaseActivity activity;
    /**
     * Boxed so that a panel can have no layout: null makes createView skip inflation.
     */
    public final Integer layoutId;
    /**
     * Null until createView inflates the layout; it stays null for panels without one.
     */
    public ViewGroup view;
    /**
     * The three roles may be one object; the main activity sets all of them to the same
     * controller.
     */
    public SetController host;
    public SetController controller;
    public SetController slotHandler;
    public int indicatorStyle;
    public int topSectionSize;
    public int bottomSectionSize;
    public final ArrayList<View> buttons = new ArrayList<>();
    public final ArrayList<DynamicSolidTwWithToolTip> toolTips = new ArrayList<>();

    public BaseSettingsFragment(GstBaseActivity activity, Integer layoutId) {
        this.activity = activity;
        this.layoutId = layoutId;
    }

    public ViewGroup createView() {
        if (layoutId != null) {
            // Inflated without a parent, so the root's XML layout params are not applied here.
            view = (ViewGroup) LayoutInflater.from(activity).inflate(layoutId, null);
            onViewCreated(view);
        }
        return view;
    }

    public Resources getResources() {
        return activity.getResources();
    }

    public Resources getPanelResources() {
        // Falls back to the activity's resources while there is no view.
        return view != null ? view.getResources() : getResources();
    }

    public View findView(int id) {
        // Valid only after createView has inflated a layout.
        return view.findViewById(id);
    }

    /** Looks up a control and registers it. */
    public View findControl(int id) {
        View control = findView(id);
        registerButton(control);
        return control;
    }

    /** Registered buttons give haptic feedback and are enabled or disabled with the panel. */
    public void registerButton(View button) {
        button.setHapticFeedbackEnabled(true);
        buttons.add(button);
    }

    /** The tooltip view mirrors the given text line of its row; gives the binding's number. */
    public int bindToolTip(DynamicSolidTwWithToolTip toolTip, int line) {
        toolTip.line = line;
        toolTips.add(toolTip);
        // The index of this tooltip in toolTips: the first one bound gets 0 and the second gets 1.
        return toolTips.size() - 1;
    }

    public int getIndicatorColor() {
        return 0xFF30C0FF;
    }

    /** Indicators on, and each outer section a tenth of the screen's height. */
    public void prepareLayout() {
        indicatorStyle = 1;
        // Integer division: a 1920-pixel-tall display gives 192 px for each section.
        topSectionSize = bottomSectionSize = getResources().getDisplayMetrics().heightPixels / 10;
    }

    public void setupTopSection(View section, int size) {
        // Changes the existing layout params in place, so the section must already have them, as
        // an inflated child does; the height is used at its next layout pass.
        section.getLayoutParams().height = size;
        // Needs controller to be set already; the controller keeps the section.
        controller.topSection = section;
        section.setVisibility(View.VISIBLE);
    }

    public void setupBottomSection(View section, int size) {
        section.getLayoutParams().height = size;
        controller.bottomSection = section;
        section.setVisibility(View.VISIBLE);
    }

    public void refreshPanel() {
        // Every registered button is enabled, whatever its earlier state, before the controller
        // refreshes.
        for (View button : buttons)
            button.setEnabled(true);
        controller.refresh();
    }

    /** The content of a panel's store step; panels that have one override it. */
    public View buildContentView() {
        return null;
    }

    /** The summary of a panel's apply step; panels that have one override it. */
    public View buildSummaryView() {
        return null;
    }

    public void onPause() {
    }

    public void onResume() {
        // Skips panels without a view or controller, and does nothing while the controller already
        // reports the panel as active.
        if (view != null && controller != null && !controller.panelActive) {
            controller.resumePanel();
            refreshPanel();
        }
    }

    public void onViewCreated(ViewGroup group) {
    }

    public boolean onBackPressed() {
        // Consumes nothing, so the activity moves on to the next panel.
        return false;
    }
}
