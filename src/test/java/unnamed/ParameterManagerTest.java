/*
 * Robolectric tests of the parameter manager. Long clicking a row opens an action menu whose copy,
 * move, delete, assign and apply buttons lead through a tick list and a confirmation to changes in
 * ParamSettings, which then show on the rows. Other tests reach the menu through the options
 * manager or drive the confirm listeners for a list id directly. Singletons are cleared before
 * each test, and the shared defaults and lock flag are restored after it.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvilix.gstomperdemo.GstomperMainBase;
import com.jalvilix.gstomperdemo.GstomperMainLandscape;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParameterManagerTest {
    GstomperMainBase main;
    ParameterDialogs dialogs;
    ParamSettings settings;

    @Before
    public void open() {
        // Clearing both singletons makes every test start from the same slot values.
        SampleEngine.instance = null;
        ParamSettings.instance = null;
        main = Screens.start(GstomperMainLandscape.class);
        dialogs = main.controller.dialogs;
        settings = ParamSettings.get();
    }

    @After
    public void lock() {
        // Restores the feature lock and the default modes and source, which tests switch.
        BuildFlags.featuresLocked = true;
        Defaults.valueMode = Defaults.rangeMode = Defaults.syncMode = 0;
        Defaults.source = ParamSource.ALL[0];
    }

    /** Long clicks a slot's row and presses a button of its action menu. */
    void action(int slot, int button) {
        // Slots 0 to 2 select row1 to row3, and the long click opens the action menu kept in
        // menuDialog.
        main.findViewById(new int[] {R.id.row1, R.id.row2, R.id.row3}[slot]).findViewById(R.id.rowButton).performLongClick();
        Screens.click(dialogs.menuDialog.findViewById(button));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void copyToTwoSlots() {
        // Slot 2 holds 12. The first OK takes ticks 5 and 7 and the second confirms, then the menu
        // closes and row 6 shows slot 5.
        action(2, R.id.copy_button);
        Screens.tick(5, 7);
        Screens.ok();
        assertTrue(((AlertDialog) Screens.dialog()).isShowing());
        Screens.ok();
        assertEquals(12, settings.slotSettings[5].value);
        assertEquals(12, settings.slotSettings[7].value);
        assertNull(dialogs.menuDialog);
        Screens.idle();
        assertEquals("Prm 12", text(main.findViewById(R.id.row6).findViewById(R.id.rowText3)));
    }

    @Test
    public void moveTakesRowsInOrder() {
        action(0, R.id.move_button);
        // Ticked as 3 then 1, the move still ends on 3 with 0 and 1 cleared. Targets are taken in
        // ascending order, each passing the setting on.
        Screens.tick(3, 1);
        Screens.ok();
        Screens.ok();
        assertEquals(-1, settings.slotSettings[0].value);
        assertEquals(-1, settings.slotSettings[1].value);
        assertEquals(4, settings.slotSettings[3].value);
        assertEquals(12, settings.slotSettings[2].value);
        // A later move starts from slot 0 again and overwrites the 12 in slot 2, leaving slot 3
        // alone.
        settings.slotSettings[0].value = 7;
        action(0, R.id.move_button);
        Screens.tick(2);
        Screens.ok();
        Screens.ok();
        assertEquals(7, settings.slotSettings[2].value);
        assertEquals(4, settings.slotSettings[3].value);
    }

    @Test
    public void deleteIsLockedInTheDemo() {
        // While locked, delete shows only a Close button and no list. After unlocking, deleting
        // slot 4 clears it to -1.
        action(0, R.id.delete_button);
        AlertDialog locked = (AlertDialog) Screens.dialog();
        assertNull(Screens.findList(locked.getWindow().getDecorView()));
        assertEquals("Close", locked.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals(View.GONE, locked.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        BuildFlags.featuresLocked = false;
        Screens.click(dialogs.menuDialog.findViewById(R.id.delete_button));
        Screens.tick(4);
        Screens.ok();
        Screens.ok();
        assertEquals(-1, settings.slotSettings[4].value);
    }

    @Test
    public void assignPicksTheSourceFirst() {
        // Slot 2 is emptied, so its row later shows "-" before the source name.
        settings.slotSettings[2].clear();
        action(1, R.id.assign_button);
        AlertDialog store = (AlertDialog) Screens.dialog();
        ((RadioGroup) Screens.findRadio(store.getWindow().getDecorView())).check(3);
        Screens.ok();
        Screens.tick(0, 2);
        Screens.ok();
        Screens.ok();
        assertSame(ParamSource.ALL[2], settings.slotSettings[0].source);
        assertSame(ParamSource.ALL[2], settings.slotSettings[2].source);
        assertNull(settings.slotSettings[1].source);
        Screens.idle();
        assertEquals("Prm - LFO", text(main.findViewById(R.id.row3).findViewById(R.id.rowText3)));
    }

    @Test
    public void applyShowsTheSummaryThenApplies() {
        // Value mode 1 adds. The summary counts banks from 1, so bank 2 reads "bank 3", and the
        // applied scope is that bank.
        Defaults.valueMode = 1;
        main.controller.setBank(2);
        action(0, R.id.apply_button);
        assertTrue(Screens.textOf(Screens.dialog().getWindow().getDecorView()).contains("Add the value in bank 3"));
        Screens.ok();
        Screens.tick(1, 2);
        Screens.ok();
        Screens.ok();
        // Each slot gets 12 added to its own value with none counted as 0, giving 12 and 16.
        assertEquals(12, settings.slotSettings[1].value);
        assertEquals(16, settings.slotSettings[2].value);
        assertEquals(2, settings.slotSettings[2].scope);
    }

    @Test
    public void okWithNothingTickedCloses() {
        action(0, R.id.copy_button);
        AlertDialog picker = (AlertDialog) Screens.dialog();
        Screens.ok();
        // The toast ends the action: the menu closes and the old picker's OK no longer opens
        // anything.
        assertEquals("No Parameter selected", Screens.toast());
        assertNull(dialogs.menuDialog);
        AlertDialog latest = (AlertDialog) Screens.dialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertSame(latest, Screens.dialog());
    }

    @Test
    public void managerReachesTheActionMenu() {
        // Status 5 makes the manager option reachable from the options dialog.
        main.controller.status.value = 5;
        SettingsPanel panel = (SettingsPanel) main.panel;
        Screens.click(panel.panelViews.firstButton);
        Screens.click(panel.optionsDialog.findViewById(R.id.managerOptionButton));
        AlertDialog modes = (AlertDialog) Screens.dialog();
        // Three lists are offered. The third lists globals, and picking one of its items opens the
        // action menu.
        assertEquals(3, modes.getListView().getCount());
        modes.getListView().performItemClick(null, 2, 2);
        Screens.idle();
        AlertDialog globals = (AlertDialog) Screens.dialog();
        assertEquals("Master: 64", globals.getListView().getItemAtPosition(0));
        globals.getListView().performItemClick(null, 1, 1);
        Screens.idle();
        assertNotNull(dialogs.menuDialog);
        Screens.click(dialogs.menuDialog.findViewById(R.id.copy_button));
        assertTrue(((AlertDialog) Screens.dialog()).isShowing());
        Screens.dialog().dismiss();
        dialogs.menuDialog.dismiss();
        main.controller.openOptionsManager();
        ((AlertDialog) Screens.dialog()).getListView().performItemClick(null, 0, 0);
        Screens.idle();
        AlertDialog parameters = (AlertDialog) Screens.dialog();
        assertEquals("Volume: 0", parameters.getListView().getItemAtPosition(0));
        // Back closes the open list dialog without finishing the activity.
        main.onBackPressed();
        assertFalse(parameters.isShowing());
        assertFalse(main.isFinishing());
        main.controller.openOptionsManager();
        ((AlertDialog) Screens.dialog()).getListView().performItemClick(null, 0, 0);
        Screens.idle();
        assertEquals("Pitch: 20", ((AlertDialog) Screens.dialog()).getListView().getItemAtPosition(2));
        main.controller.openOptionsManager();
        AlertDialog menu = (AlertDialog) Screens.dialog();
        // onPause dismisses a manager menu left open.
        dialogs.onPause();
        assertFalse(menu.isShowing());
    }

    @Test
    public void itemListenersByListId() {
        ParamList list = DialogHelper.listFor(2);
        dialogs.selectedItems = new java.util.ArrayList<>(java.util.List.of(1));
        // The lock is read when the confirmation's OK is pressed, so unlocking before that OK
        // still deletes global 1.
        new DeleteConfirmListener(dialogs, list, main.getResources(), 2, 0).onClick(null, 0);
        BuildFlags.featuresLocked = false;
        Screens.ok();
        assertEquals(-1, settings.globalSettings[1].value);
        dialogs.selectedItems = new java.util.ArrayList<>(java.util.List.of(2, 3));
        // The global setting's value 9 is applied to globals 2 and 3.
        settings.globalSetting.value = 9;
        new ApplyConfirmListener(dialogs, list, main.getResources(), 2, 0).onClick(null, 0);
        Screens.ok();
        assertEquals(9, settings.globalSettings[3].value);
        dialogs.selectedItems = new java.util.ArrayList<>(java.util.List.of(4));
        new AssignConfirmListener(dialogs, DialogHelper.listFor(0), main.getResources(), 0, 1, ParamSource.ALL[1]).onClick(null, 0);
        Screens.ok();
        assertSame(ParamSource.ALL[1], settings.paramSettings[4].source);
        dialogs.selectedItems = new java.util.ArrayList<>(java.util.List.of(3));
        // Parameter 2 holds 20, so applying it to parameter 3 gives 20.
        new ApplyConfirmListener(dialogs, DialogHelper.listFor(0), main.getResources(), 0, 2).onClick(null, 0);
        Screens.ok();
        assertEquals(20, settings.paramSettings[3].value);
    }
}
