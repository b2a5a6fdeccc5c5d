/*
 * Each activity records the application context in AppConfig at creation and keeps the panels in
 * the order they were added. showPanel makes one panel the content, while addPanel adds panels
 * that show no content. Resume, pause and back are forwarded to panels in that order.
 */
package com.jalvilix.gstompercommon;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.BaseSettingsFragment;

/**
 * Base of every activity. The panel it shows, if any, gets its resume, pause and back presses.
 */
public class GstBaseActivity extends Activity {
    /**
     * Always this activity.
     */
    public final GstBaseActivity context = this;
    /**
     * The panel last passed to showPanel; it is also in panels.
     */
    public BaseSettingsFragment panel;
    public final ArrayList<BaseSettingsFragment> panels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Panels built later in a subclass's onCreate load assets through AppConfig.appContext, so
        // it is set before super returns.
        AppConfig.appContext = getApplicationContext();
    }

    /** Shows the panel as the activity's content. */
    public void showPanel(BaseSettingsFragment panel) {
        this.panel = panel;
        // addPanel runs createView, which inflates the view that setContentView needs next.
        addPanel(panel);
        setContentView(panel.view);
    }

    /** Adds a panel that shows no content of its own, such as a panel of dialogs. */
    public void addPanel(BaseSettingsFragment panel) {
        panels.add(panel);
        panel.createView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Panels resume in the order they were added.
        for (BaseSettingsFragment panel : panels)
            panel.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (BaseSettingsFragment panel : panels)
            panel.onPause();
    }

    @Override
    public void onBackPressed() {
        // The first panel that returns true consumes the press, so later panels and the default
        // finish are skipped.
        for (BaseSettingsFragment panel : panels)
            if (panel.onBackPressed())
                return;
        super.onBackPressed();
    }
}
