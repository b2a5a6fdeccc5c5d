/*
 * Drives the widgets of one set's control panel. Each setter stores the new state in a public
 * field and posts a matching Runnable to one of the panel's views. That Runnable reads the field
 * only when it runs, so several calls made before it runs all resolve to the latest state. The
 * view and drawable fields are public and must be assigned before any setter posts work that
 * touches them. The up/down buttons depend on both the controls flag and the info flag, and
 * unchecking the link toggle also clears the toggle button and disables the info area.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.jalvilix.android.common.view.CustomButton;
import com.jalvilix.android.common.view.CustomPaddingButton;
import com.jalvilix.android.common.view.CustomPaddingToggleButton;
import com.jalvilix.android.common.view.CustomToggleButton;
import com.jalvilix.android.common.view.DynamicTextView;

public class SetControlPanel extends PanelBase {
    /**
     * Text shown in nameText, built by setNameAndDuration and including the duration suffix when
     * one is given.
     */
    public String name;
    public boolean linkActive;
    public boolean linkChecked;
    public boolean modeActive;
    public boolean modeChecked;
    public boolean muteChecked;
    public boolean toggleChecked;
    /**
     * toggleOn picks the toggle button's background, while toggleChecked drives its checked state;
     * the two are set independently.
     */
    public boolean toggleOn;
    public CustomButton upButton;
    public CustomButton downButton;
    public CustomButton leftButton;
    public CustomButton rightButton;
    public View controlPanel;
    public View infoPanel;
    public DynamicTextView nameText;
    public DynamicTextView indexText;
    public DynamicTextView infoText;
    public Drawable modeOffBackground;
    public Drawable modeOnBackground;
    public Drawable linkOnBackground;
    public Drawable linkOffBackground;
    public Drawable toggleOnBackground;
    public Drawable toggleOffBackground;
    
    public Drawable panelEnabledBackground;
    public Drawable panelDisabledBackground;
    /**
     * Applies controlsEnabled: the toggle button is enabled or disabled, the index text is dimmed
     * to 0.65 alpha when disabled, and the panel swaps backgrounds.
     */
    public Runnable panelRunnable = new Runnable() {
        @Override
        public void run() {
            final boolean enabled = controlsEnabled;
            toggleButton.setEnabled(enabled);
            indexText.setAlpha(enabled ? 1F : 0.65F);
            // Up/down buttons are usable only while the info panel is disabled
            final boolean infoPanelEnabled = infoEnabled;
            upButton.setEnabled(enabled && !infoPanelEnabled);
            downButton.setEnabled(enabled && !infoPanelEnabled);
            controlPanel.setBackground(enabled ?
                    panelEnabledBackground : panelDisabledBackground);
        }
    };
    /**
     * Starts true, as does infoEnabled, but no widget reflects either flag until the matching
     * setter posts its Runnable.
     */
    public boolean controlsEnabled = true;
    
    public Drawable infoEnabledBackground;
    public Drawable infoDisabledBackground;
    /**
     * Applies infoEnabled to the info text, the first, left and right buttons and the info
     * background. It then recomputes the up/down buttons from both flags, so the result is the
     * same as panelRunnable's whichever of the two runs last.
     */
    public Runnable infoRunnable = new Runnable() {
        @Override
        public void run() {
            final boolean enabled = infoEnabled;
            infoText.setAlpha(enabled ? 1F : 0.65F);
            firstButton.setEnabled(enabled);
            leftButton.setEnabled(enabled);
            rightButton.setEnabled(enabled);
            infoPanel.setBackground(enabled ?
                    infoEnabledBackground : infoDisabledBackground);

            // Up/down buttons are usable only while the info panel is disabled
            final boolean controlsEnabled = !enabled;
            // The local name shadows the field, so the panel-wide flag is reached through
            // SetControlPanel.this.
            upButton.setEnabled(controlsEnabled && SetControlPanel.this.controlsEnabled);
            downButton.setEnabled(controlsEnabled && SetControlPanel.this.controlsEnabled);
        }
    };
    public boolean infoEnabled = true;
    
    public CustomToggleButton toggleButton;
    public Runnable toggleRunnable = new Runnable() {
        @Override
        public void run() {
            Drawable background = (toggleOn ? toggleOnBackground : toggleOffBackground);
            toggleButton.setBackground(background);
        }
    };
    public CustomPaddingToggleButton muteToggle;
    public Runnable muteRunnable = new Runnable() {
        @Override
        public void run() {
            muteToggle.setChecked(muteChecked);
        }
    };
    public CustomPaddingToggleButton linkToggle;
    public Runnable linkRunnable = new Runnable() {
        @Override
        public void run() {
            linkToggle.setChecked(linkChecked);
            // Unchecking the link also unchecks the toggle button and disables the info area; both
            // calls post further Runnables, which run later. Checking the link leaves them
            // untouched.
            if(!linkChecked) {
                setToggleChecked(false);
                setInfoEnabled(false);
            }
        }
    };
    public CustomPaddingToggleButton modeToggle;
    public Runnable modeRunnable = new Runnable() {
        @Override
        public void run() {
            modeToggle.setChecked(modeChecked);
        }
    };
    public Runnable modeBackgroundRunnable = new Runnable() {
        @Override
        public void run() {
            Drawable background = (modeActive ? modeOnBackground : modeOffBackground);
            modeToggle.setBackground(background);
        }
    };

    /**
     * Selects the highlighted slot button: values 0 to 3 map to slotButton1 to slotButton4.
     */
    public int slotMode;
    public CustomPaddingButton firstButton;
    public CustomPaddingButton slotButton1;
    public CustomPaddingButton slotButton2;
    public CustomPaddingButton slotButton3;
    public CustomPaddingButton slotButton4;
    public Runnable slotRunnable = new Runnable() {
        @Override
        public void run() {
            applySlotMode(slotMode);
        }
    };

    public int infoTotal;
    /**
     * Shown through formatPageLabel, so it is treated like a zero-based index.
     */
    public int infoValue;
    
    /**
     * Builds "index/total" with both numbers padded to three digits and the zero-based index shown
     * one-based, e.g. index 4 and total 12 give 005/012. Numbers with three or more digits, such
     * as 1000, are left unpadded.
     */
    public final String formatPageLabel(int index, int total) {
        final String sIndex = String.valueOf(index+1);
        final int lenIndex = sIndex.length();
        final String sIndexPad;
        if (lenIndex < 2) {
            sIndexPad = "00"+sIndex;
        } else if (lenIndex < 3) {
            sIndexPad = "0"+sIndex;
        } else {
            sIndexPad = sIndex;
        }
        final String sTotal = String.valueOf(total);
        final int lenTotal = sTotal.length();
        final String sTotalPad;
        if (lenTotal < 2) {
            sTotalPad = "00"+sTotal;
        } else if (lenTotal < 3) {
            sTotalPad = "0"+sTotal;
        } else {
            sTotalPad = sTotal;
        }
        final String label = sIndexPad + "/" + sTotalPad;
        return label;
    }

    /**
     * Last page values shown; setPage compares against them to skip posting when nothing changed.
     */
    public int pageIndex;
    public int pageCount;
    public void setPage(int index, int total) {
        if (index != this.pageIndex || total != this.pageCount) {
            this.pageIndex = index;
            this.pageCount = total;
            indexText.post(indexRunnable);
        }
    }
    public Runnable indexRunnable = new Runnable() {
        @Override
        public void run() {
            indexText.setText(formatPageLabel(pageIndex, pageCount));
        }
    };
    
    public Drawable slot1DefaultBackground;
    public Drawable slot2DefaultBackground;
    public Drawable slot3DefaultBackground;
    public Drawable slot4DefaultBackground;
    public Drawable slot1VirtualBackground;
    public Drawable slot2VirtualBackground;
    public Drawable slot3VirtualBackground;
    public Drawable slot4VirtualBackground;
    /**
     * Gives the chosen slot its virtual background and setVirtualOn(true), and resets the other
     * three to their defaults. Any value outside 0 to 3 matches no case and leaves the buttons as
     * they are.
     */
    public void applySlotMode(int slotMode) {
        switch (slotMode) {
        case 0:
            slotButton1.setBackground(slot1VirtualBackground);
            slotButton2.setBackground(slot2DefaultBackground);
            slotButton3.setBackground(slot3DefaultBackground);
            slotButton4.setBackground(slot4DefaultBackground);
            slotButton1.setVirtualOn(true);
            slotButton2.setVirtualOn(false);
            slotButton3.setVirtualOn(false);
            slotButton4.setVirtualOn(false);
            break;
        case 1:
            slotButton1.setBackground(slot1DefaultBackground);
            slotButton2.setBackground(slot2VirtualBackground);
            slotButton3.setBackground(slot3DefaultBackground);
            slotButton4.setBackground(slot4DefaultBackground);
            slotButton1.setVirtualOn(false);
            slotButton2.setVirtualOn(true);
            slotButton3.setVirtualOn(false);
            slotButton4.setVirtualOn(false);
            break;
        case 2:
            slotButton1.setBackground(slot1DefaultBackground);
            slotButton2.setBackground(slot2DefaultBackground);
            slotButton3.setBackground(slot3VirtualBackground);
            slotButton4.setBackground(slot4DefaultBackground);
            slotButton1.setVirtualOn(false);
            slotButton2.setVirtualOn(false);
            slotButton3.setVirtualOn(true);
            slotButton4.setVirtualOn(false);
            break;
        case 3:
            slotButton1.setBackground(slot1DefaultBackground);
            slotButton2.setBackground(slot2DefaultBackground);
            slotButton3.setBackground(slot3DefaultBackground);
            slotButton4.setBackground(slot4VirtualBackground);
            slotButton1.setVirtualOn(false);
            slotButton2.setVirtualOn(false);
            slotButton3.setVirtualOn(false);
            slotButton4.setVirtualOn(true);
            break;
        }
    }

    /**
     * Posts on slotButton1 although all four buttons change; slotRunnable reads the field at run
     * time, so rapid calls apply only the last mode.
     */
    public void setSlotMode(int slotMode) {
        this.slotMode = slotMode;
        slotButton1.post(slotRunnable);
    }
    
    /**
     * A negative duration shows none; otherwise the 22-character name budget shrinks by the suffix
     * length minus 2. E.g. an 8-character suffix leaves 16, so a 20-character name becomes its
     * first 13 characters plus "...", and the stored text is 16 + 8 = 24 characters.
     */
    public void setNameAndDuration(String name, long duration) {
        final int maxNameLength;
        final String durationString;
        if(duration >= 0L) {
            durationString = " ("+TimeFormat.formatDuration(duration)+")";
            maxNameLength = 22 - (durationString.length()-2);
        } else {
            durationString = null;
            maxNameLength = 22;
        }
        // A null or empty name becomes the placeholder, which still gets the duration suffix.
        if(name == null || name.length() == 0) {
            name = "<unnamed set>";
        } else if(name.length() > maxNameLength) {
            name = name.substring(0, maxNameLength-3).concat("...");
        }
        this.name = name;
        if(durationString != null) {
            this.name = name + durationString;
        }
        nameText.post(nameRunnable);
    }

    public Runnable nameRunnable = new Runnable() {
        @Override
        public void run() {
            nameText.setText(SetControlPanel.this.name);
        }
    };

    /**
     * Not change-guarded, so every call posts panelRunnable even when the flag is unchanged.
     */
    public void setControlsEnabled(boolean enabled) {
        controlsEnabled = enabled;
        toggleButton.post(panelRunnable);
    }

    /**
     * Posted on upButton; infoRunnable also sets the up/down buttons, which need controlsEnabled
     * as well.
     */
    public void setInfoEnabled(boolean enabled) {
        infoEnabled = enabled;
        upButton.post(infoRunnable);
    }

    /**
     * Value 0 with total 3 reads 001/003, because formatPageLabel adds one to the value.
     */
    public void setInfoValue(int value, int total) {
        infoValue = value;
        infoTotal = total;
        infoText.post(infoTextRunnable);
    }

    public Runnable infoTextRunnable = new Runnable() {
        @Override
        public void run() {
            infoText.setText(formatPageLabel(infoValue, infoTotal));
        }
    };

    /**
     * Posts only when the state changes, as do setModeChecked, setMuteChecked and setLinkChecked.
     * Because the field starts false, an early false call never touches the widget.
     */
    public void setToggleChecked(boolean checked) {
        if(checked != toggleChecked) {
            toggleChecked = checked;
            toggleButton.post(toggleCheckedRunnable);
        }
    }

    public Runnable toggleCheckedRunnable = new Runnable() {
        @Override
        public void run() {
            toggleButton.setChecked(toggleChecked);
        }
    };

    public void setModeChecked(boolean checked) {
        if(checked != modeChecked) {
            modeChecked = checked;
            modeToggle.post(modeRunnable);
        }
    }

    /**
     * modeActive picks the mode toggle's background, apart from modeChecked, which sets its
     * checked state; this setter always posts.
     */
    public void setModeActive(boolean active) {
        modeActive = active;
        modeToggle.post(modeBackgroundRunnable);
    }

    public void setToggleOn(boolean on) {
        toggleOn = on;
        toggleButton.post(toggleRunnable);
    }

    public void setMuteChecked(boolean checked) {
        if(checked != muteChecked) {
            muteChecked = checked;
            muteToggle.post(muteRunnable);
        }
    }
    
    /**
     * linkActive picks the link toggle's background, apart from linkChecked; unlike setLinkChecked
     * this setter always posts.
     */
    public void setLinkActive(boolean active) {
        linkActive = active;
        linkToggle.post(linkBackgroundRunnable);
    }
    
    public Runnable linkBackgroundRunnable = new Runnable() {
        @Override
        public void run() {
            Drawable background = (linkActive ? linkOnBackground : linkOffBackground);
            linkToggle.setBackground(background);
        }
    };

    /**
     * A change to false also triggers the toggle and info reset in linkRunnable.
     */
    public void setLinkChecked(boolean checked) {
        if(checked != linkChecked) {
            linkChecked = checked;
            linkToggle.post(linkRunnable);
        }
    }
}
