/*
 * Connects the set panel and the shared SampleEngine in both directions. The listeners set in
 * attachPanelViews change either the engine or the panel. Engine notifications run refresh through
 * refresher, which pushes the page, mute, name, duration and each slot row to the panel. Pushing
 * only happens while attached is true, so detaching stops updates without unregistering. The menu
 * methods pass the chosen mode and entry on to dialogs, which must be assigned first.
 */
package unnamed;

import android.view.View;

/**
 * The set panel's controller, slot handler and the panels' host: binds the panel's controls to the
 * engine and keeps the panel current through the SetControlPanel setters.
 */
public class SetController {
    public final SampleEngine engine;
    public final IntSetting status = new IntSetting("status", 1);
    public final ParamSettings paramSettings = ParamSettings.get();
    public ParameterDialogs dialogs;
    /**
     * The bank the panel shows, 0–3; it may differ from engine.selectedBank.
     */
    public int activeBank;
    /**
     * setBank keeps this equal to activeBank, and the parameter summary shows it counted from 1.
     */
    public int scope;
    public int menuMode;
    public boolean panelActive;
    public boolean attached;
    public SetControlPanel panel;
    public RowViews[] rows;
    public View topSection;
    public View bottomSection;
    /**
     * A single object, so the same Runnable is the one kept in the engine's listeners.
     */
    public final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public SetController(SampleEngine engine) {
        this.engine = engine;
        engine.listeners.add(refresher);
    }

    public void attachPanelViews(final SetControlPanel panel, RowViews[] rows) {
        this.panel = panel;
        this.rows = rows;
        attached = true;
        panel.upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBank(activeBank - 1);
            }
        });
        panel.downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBank(activeBank + 1);
            }
        });
        View.OnClickListener slotButtons = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buttons 1–3 give layers 0–2; any other view, button 4 included, gives layer 3.
                engine.currentLayer = v == panel.slotButton1 ? 0 : v == panel.slotButton2 ? 1 : v == panel.slotButton3 ? 2 : 3;
                engine.notifyChanged();
            }
        };
        panel.slotButton1.setOnClickListener(slotButtons);
        panel.slotButton2.setOnClickListener(slotButtons);
        panel.slotButton3.setOnClickListener(slotButtons);
        panel.slotButton4.setOnClickListener(slotButtons);
        panel.modeToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode and link toggles only change the panel; the engine stays as it is.
                panel.setModeChecked(panel.modeToggle.isChecked());
                panel.setModeActive(panel.modeToggle.isChecked());
            }
        });
        panel.muteToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                engine.muted = panel.muteToggle.isChecked();
                engine.notifyChanged();
            }
        });
        panel.linkToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panel.setLinkChecked(panel.linkToggle.isChecked());
                panel.setLinkActive(panel.linkToggle.isChecked());
            }
        });
        panel.toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean on = panel.toggleButton.isChecked();
                panel.setToggleChecked(on);
                panel.setToggleOn(on);
                panel.setInfoEnabled(on);
            }
        });
        panel.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps within the active bank, clamped to 0–15. With nothing selected (-1), both
                // left and right select slot 0.
                onSlotClick(Math.max(0, engine.selectedSlot - 1), activeBank, false, v);
            }
        });
        panel.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSlotClick(Math.min(15, engine.selectedSlot + 1), activeBank, false, v);
            }
        });
        panel.setInfoEnabled(false);
        refresh();
    }

    public void setBank(int bank) {
        // Clamps to 0–3: setBank(-1) gives 0 and setBank(4) gives 3.
        activeBank = scope = Math.max(0, Math.min(engine.banks.banks.length - 1, bank));
        refresh();
    }

    /** Pushes the engine's state to the panel and its rows while the panel is attached. */
    public void refresh() {
        if (!attached)
            return;
        panel.setPage(activeBank, engine.banks.banks.length);
        panel.setSlotMode(engine.currentLayer);
        panel.setMuteChecked(engine.muted);
        panel.setNameAndDuration(engine.name, engine.getDuration());
        panel.setControlsEnabled(!engine.muted);
        // Reapplies the panel's own infoEnabled, so a refresh keeps the toggle's choice.
        panel.setInfoEnabled(panel.infoEnabled);
        // No selection shows as 0 of 16.
        panel.setInfoValue(Math.max(0, engine.selectedSlot), 16);
        // A row is highlighted only when the panel shows the bank that holds the selection.
        for (int i = 0; i < rows.length; i++)
            showRow(rows[i], i, engine.slotAt(activeBank, i), activeBank == engine.selectedBank && i == engine.selectedSlot);
    }

    public void showRow(final RowViews row, final int index, final SampleSlot slot, final boolean selected) {
        // The slot and the selected flag are fixed when the update is posted; the sample and mute
        // state are read when it runs on the UI thread.
        row.button.post(new Runnable() {
            @Override
            public void run() {
                SampleData data = slot.layers[slot.mode].sample;
                // Looks are chosen in order: muted over selected over holding a sample over empty.
                row.button.setBackground(engine.muted ? row.disabledBackground : selected ? row.onBackground
                        : data != null ? row.eopBackground : row.offBackground);
                row.button.setTypeface(null, row.textStyle);
                row.button.setTextColor(engine.muted ? row.disabledTextColor : selected ? row.activeTextColor : row.textColor);
                row.button.setVirtualOn(selected);
                row.textView1.setText(row.firstLabel + " " + (data != null ? data.name : "-"));
                row.textView2.setText(row.secondLabel + " " + (data != null ? TimeFormat.formatDuration(data.getDuration()) : "-"));
                row.textView3.setText(row.thirdLabel + " " + paramSettings.slotSettings[index]);
                row.textView4.setText(row.fourthLabel + " " + slot.level);
                row.progressBar.setProgress(slot.level);
                CharSequence[] lines = {row.textView1.getText(), row.textView2.getText(), row.textView3.getText(), row.textView4.getText()};
                // toolTipView.line picks one of the four label lines, so it must be 0–3.
                row.toolTipView.setToolTip(lines[row.toolTipView.line].toString());
            }
        });
    }

    public void detachPanel() {
        attached = false;
    }

    public void resumePanel() {
        if (topSection != null)
            topSection.setVisibility(View.VISIBLE);
        if (bottomSection != null)
            bottomSection.setVisibility(View.VISIBLE);
        attached = true;
        panelActive = true;
    }

    public void hideTopSection() {
        if (topSection != null)
            topSection.setVisibility(View.GONE);
    }

    public void hideBottomSection() {
        if (bottomSection != null)
            bottomSection.setVisibility(View.GONE);
    }

    /** The default set: every slot at full level on its first layer. */
    public void applyDefaultOption() {
        applySet("Default set", 128);
    }

    /** The alternate set: every slot at half level on its first layer. */
    public void applyAlternateOption() {
        applySet("Alternate set", 64);
    }

    public void applySet(String name, int level) {
        // Resets every slot of every bank, not only the active one, and then notifies once.
        engine.name = name;
        for (SampleBank bank : engine.banks.banks)
            for (SampleSlot slot : bank.slots) {
                slot.level = level;
                slot.mode = 0;
            }
        engine.notifyChanged();
    }

    public ParamSettings getParamSettings() {
        return paramSettings;
    }

    /** The parameter manager: first the menu of the three modes. */
    public void openOptionsManager() {
        dialogs.menuHelper.showMenu();
    }

    public void onMenuSelection(int mode) {
        menuMode = mode;
        // The mode is stored first so that onDialogSelection can pass it on.
        dialogs.dialogHelper.showList(mode);
    }

    public void onDialogSelection(int entry) {
        dialogs.showActionMenu(entry, menuMode);
    }

    public void onSlotClick(int slot, int bank, boolean fromKey, View view) {
        // The bank is set before selectSlot notifies, so the refresh sees both.
        engine.selectedBank = bank;
        engine.selectSlot(slot);
    }

    public boolean onSlotLongClick(int slot, int bank, boolean fromKey, View view) {
        dialogs.showActionMenu(slot, 1);
        // Returning true tells Android the long click was handled.
        return true;
    }
}
