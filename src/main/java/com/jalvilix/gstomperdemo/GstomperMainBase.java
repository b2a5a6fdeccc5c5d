/*
 * Builds one SetController over SampleEngine.get() and uses it as controller, slot handler and
 * host of an anonymous SettingsPanel. The controller also gets a dialog panel. The dialogs are
 * added before the set panel, so they see back presses first.
 */
package com.jalvilix.gstomperdemo;

import android.os.Bundle;

import com.jalvilix.gstompercommon.GstBaseActivity;

import unnamed.R;
import unnamed.SampleEngine;
import unnamed.SetController;
import unnamed.SetParameterDialogs;
import unnamed.SettingsPanel;

/**
 * The main screen: the set panel over the app's engine, driven by one controller.
 */
public class GstomperMainBase extends GstBaseActivity {
    public SetController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new SetController(SampleEngine.get());
        SettingsPanel panel = new SettingsPanel(this, R.layout.set_panel) {
        };
        panel.controller = panel.slotHandler = panel.host = controller;
        controller.dialogs = new SetParameterDialogs(this, controller);
        addPanel(controller.dialogs);
        showPanel(panel);
    }

    @Override
    protected void onDestroy() {
        // Removes the controller's refresher from the engine's listener list so that list no
        // longer refers to this activity's controller.
        controller.engine.listeners.remove(controller.refresher);
        super.onDestroy();
    }
}
