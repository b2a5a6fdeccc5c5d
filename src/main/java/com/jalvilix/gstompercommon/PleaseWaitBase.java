/*
 * Sets a fixed layout after the base onCreate has recorded the application context; no panels are
 * added, so forwarded callbacks reach nothing.
 */
package com.jalvilix.gstompercommon;

import android.os.Bundle;

import unnamed.R;

/**
 * A plain "please wait" screen: the text and an indeterminate progress bar.
 */
public class PleaseWaitBase extends GstBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.please_wait);
    }
}
