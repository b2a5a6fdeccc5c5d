package com.jalvilix.gstompercommon;

import android.app.Activity;
import android.os.Bundle;

import unnamed.AppConfig;
import unnamed.BaseSettingsFragment;

/**
 * Base of every activity. The panel it shows, if any, gets its resume, pause and back presses.
 */
public class GstBaseActivity extends Activity {
    public final GstBaseActivity context = this;
    public BaseSettingsFragment panel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.appContext = getApplicationContext();
    }

    public void showPanel(BaseSettingsFragment panel) {
        this.panel = panel;
        setContentView(panel.createView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (panel != null)
            panel.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (panel != null)
            panel.onPause();
    }

    @Override
    public void onBackPressed() {
        if (panel == null || !panel.onBackPressed())
            super.onBackPressed();
    }
}
