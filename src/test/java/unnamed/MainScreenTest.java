/*
 * Robolectric tests of the main screen. They cover the set panel's labels in both orientations,
 * row selection, page, layer and toggle buttons, and the options dialog as the controller status
 * changes. They also cover pause and resume, and page and name formatting. Each test opens a fresh
 * landscape screen, and panel refers to its set control views.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.jalvilix.gstomperdemo.GstomperMainBase;
import com.jalvilix.gstomperdemo.GstomperMainLandscape;
import com.jalvilix.gstomperdemo.GstomperMainPortrait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    GstomperMainBase main;
    SetControlPanel panel;

    @Before
    public void open() {
        // Clearing the engine singleton gives each test a fresh engine, so changes made by an
        // earlier test do not carry over.
        SampleEngine.instance = null;
        main = Screens.start(GstomperMainLandscape.class);
        Screens.idle();
        panel = ((SettingsPanel) main.panel).panelViews;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Maps a 0-based slot to its row view, so row(2) is the third row.
     */
    View row(int slot) {
        return main.findViewById(new int[] {R.id.row1, R.id.row2, R.id.row3, R.id.row4, R.id.row5, R.id.row6, R.id.row7, R.id.row8,
                R.id.row9, R.id.row10, R.id.row11, R.id.row12, R.id.row13, R.id.row14, R.id.row15, R.id.row16}[slot]);
    }

    @Test
    public void bothOrientationsOpenOnTheSetPanel() {
        GstomperMainBase portrait = Screens.start(GstomperMainPortrait.class);
        Screens.idle();
        for (GstomperMainBase screen : new GstomperMainBase[] {main, portrait}) {
            View row16 = screen.findViewById(R.id.row16);
            // The last row carries button label 16 and level 100, and a fresh set is unnamed, 0:00
            // long, on page 1 of 4.
            assertEquals("16", text(row16.findViewById(R.id.rowButton)));
            assertEquals("Lvl 100", text(row16.findViewById(R.id.rowText4)));
            assertEquals("<unnamed set> (0:00)", text(screen.findViewById(R.id.nameText)));
            assertEquals("001/004", text(screen.findViewById(R.id.indexText)));
        }
        // Two frames at a rate of 1 make a 2-second sample, so the set's length reads 0:02 once
        // the change is notified.
        SampleEngine.get().slotAt(0, 2).layers[0].sample = new SampleData("kick", 0, new short[] {0, 16384}, 1);
        SampleEngine.get().notifyChanged();
        Screens.idle();
        assertEquals("Smp kick", text(row(2).findViewById(R.id.rowText1)));
        assertEquals("Lvl 100", text(row(2).findViewById(R.id.rowText4)));
        assertEquals("<unnamed set> (0:02)", text(main.findViewById(R.id.nameText)));
    }

    @Test
    public void rowsPagesLayersAndToggles() {
        // Selecting a row marks its button and sets the engine's selected slot, and paging down
        // clears the mark.
        Screens.click(row(5).findViewById(R.id.rowButton));
        assertTrue(row(5).findViewById(R.id.rowButton).isSelected());
        assertEquals(5, SampleEngine.get().selectedSlot);
        Screens.click(panel.downButton);
        assertEquals("002/004", text(panel.indexText));
        assertFalse(row(5).findViewById(R.id.rowButton).isSelected());
        Screens.click(panel.upButton);
        assertEquals("001/004", text(panel.indexText));
        // The third slot button picks layer 2, counting from 0, and turns the first one off.
        Screens.click(panel.slotButton3);
        assertTrue(panel.slotButton3.virtualOn);
        assertFalse(panel.slotButton1.virtualOn);
        assertEquals(2, SampleEngine.get().currentLayer);
        // While muted the toggle button is disabled, so mute is switched back off before the
        // toggles are tried.
        Screens.click(panel.muteToggle);
        assertTrue(SampleEngine.get().muted);
        assertFalse(panel.toggleButton.isEnabled());
        Screens.click(panel.muteToggle);
        Screens.click(panel.modeToggle);
        assertTrue(panel.modeChecked && panel.modeActive);
        assertSame(panel.modeOnBackground, panel.modeToggle.getBackground());
        Screens.click(panel.linkToggle);
        Screens.click(panel.toggleButton);
        assertTrue(panel.toggleButton.isChecked() && panel.infoEnabled);
        Screens.click(panel.rightButton);
        assertEquals("007/016", text(panel.infoText));
        // Unlinking again unchecks the toggle, turns info off and disables left, while up stays
        // enabled.
        Screens.click(panel.linkToggle);
        assertFalse(panel.toggleButton.isChecked());
        assertFalse(panel.infoEnabled);
        assertFalse(panel.leftButton.isEnabled());
        assertTrue(panel.upButton.isEnabled());
    }

    @Test
    public void optionsDialogFollowsStatus() {
        SettingsPanel settings = (SettingsPanel) main.panel;
        Screens.click(panel.firstButton);
        // At the initial status the manager row shows, and picking the alternate set closes the
        // dialog and loads that set at level 64.
        View options = settings.optionsDialog.findViewById(R.id.managerOptionRow);
        assertEquals(View.VISIBLE, options.getVisibility());
        Screens.click(settings.optionsDialog.findViewById(R.id.alternateOptionButton));
        assertNull(settings.optionsDialog);
        assertEquals("Alternate set (0:00)", text(panel.nameText));
        assertEquals("Lvl 64", text(row(0).findViewById(R.id.rowText4)));
        // Status 0 hides the manager row, while status 999 shows it and hides the alternate
        // default row.
        main.controller.status.value = 0;
        Screens.click(panel.firstButton);
        assertEquals(View.GONE, settings.optionsDialog.findViewById(R.id.managerOptionRow).getVisibility());
        Screens.click(settings.optionsDialog.findViewById(R.id.defaultOptionButton));
        assertEquals("Default set (0:00)", text(panel.nameText));
        main.controller.status.value = 999;
        Screens.click(panel.firstButton);
        assertEquals(View.GONE, settings.optionsDialog.findViewById(R.id.defaultOptionRowAlt).getVisibility());
        assertEquals(View.VISIBLE, settings.optionsDialog.findViewById(R.id.managerOptionRow).getVisibility());
    }

    @Test
    public void pauseHidesAndResumeShows() {
        ActivityController<GstomperMainLandscape> screen = Robolectric.buildActivity(GstomperMainLandscape.class).setup();
        GstomperMainBase activity = screen.get();
        // Pausing hides the top section and detaches the controller, and resuming shows the bottom
        // section and attaches again.
        screen.pause();
        assertEquals(View.GONE, activity.findViewById(R.id.topSection).getVisibility());
        assertFalse(activity.controller.panelActive || activity.controller.attached);
        screen.resume();
        Screens.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomSection).getVisibility());
        assertTrue(activity.controller.panelActive && activity.controller.attached);
        SetControlPanel views = ((SettingsPanel) activity.panel).panelViews;
        assertFalse(views.leftButton.isEnabled() || views.rightButton.isEnabled());
        assertTrue(views.upButton.isEnabled());
    }

    @Test
    public void pageLabelAndName() {
        // Indexes count from 0 and show at least three digits, so 4 of 12 reads "005/012" and 999
        // reads "1000".
        assertEquals("005/012", panel.formatPageLabel(4, 12));
        assertEquals("1000/1234", panel.formatPageLabel(999, 1234));
        // Long names are cut with an ellipsis: 14 characters stay with a duration and 19 without
        // one (-1). 83000 ms shows as 1:23, and an empty name shows as <unnamed set>.
        panel.setNameAndDuration("abcdefghijklmnopqrst", 83000);
        assertEquals("abcdefghijklmn... (1:23)", panel.name);
        panel.setNameAndDuration("abcdefghijklmnopqrstuvw", -1);
        assertEquals("abcdefghijklmnopqrs...", panel.name);
        panel.setNameAndDuration("", 0);
        assertEquals("<unnamed set> (0:00)", panel.name);
    }
}
