/*
 * Robolectric tests of the parameter list screen. Each select control opens a multi-choice list,
 * and its ticks write states into channels, groups, globals or their slots after OK and a
 * confirming OK. Results depend on the audio mode. AppState's group and flags are replaced before
 * each test, and the mode is set back afterwards.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParamListTest {
    ParamListActivity screen;

    @Before
    public void open() {
        AppState.mainGroup = new ItemGroup(1, 4);
        AppState.flags = new int[1];
        screen = Screens.start(ParamListActivity.class);
    }

    @After
    public void defaultMode() {
        // AudioCaps.mode is static, so a test that changes it would otherwise affect the next one.
        AudioCaps.selectDefaultMode(false);
    }

    /** Presses a selection control, ticks entries, OK, and OK on the confirmation. */
    void select(int control, int... entries) {
        Screens.click(screen.findViewById(control));
        ListView list = ((AlertDialog) Screens.dialog()).getListView();
        for (int entry : entries)
            list.performItemClick(null, entry, entry);
        // The first OK closes the picker and the second confirms the change.
        Screens.ok();
        Screens.ok();
    }

    @Test
    public void settingsInEachMode() {
        // In the default mode, ticks 5 and 7 set boolean setting 1 to 9 and integer setting 0 to
        // 2, and the summary shows it third from the end.
        select(R.id.select_settings, 5, 7);
        assertEquals(9, screen.model.boolSettings[1].state);
        assertEquals(2, screen.model.intSettings[0].value);
        assertEquals("Auto save: 9", screen.adapter.getItem(screen.adapter.getCount() - 3));
        AudioCaps.mode = 2;
        select(R.id.select_settings, 0);
        assertEquals(27, screen.model.boolSettings[0].state);
        AudioCaps.mode = 1;
        select(R.id.select_settings, 3, 2);
        assertEquals(1, screen.model.intSettings[1].value);
        assertEquals(3, screen.model.intSettings[0].value);
        // The selection is cleared once it has been applied.
        assertNull(screen.selection);
    }

    @Test
    public void channelsGroupsAndGlobalSwitchBelowTheBoundaryAndLockFromIt() {
        // Ticks 2 and 11 are expected to leave channel entry 1 with switch 27 and lock 2.
        select(R.id.select_channels, 2, 11);
        assertEquals(27, screen.model.channels.entries[1].switchState);
        assertEquals(2, screen.model.channels.entries[1].lockState);
        select(R.id.select_groups, 1, 8);
        assertEquals(2, AppState.mainGroup.entries[0].switchState);
        assertEquals(1, AppState.mainGroup.entries[0].lockState);
        select(R.id.select_global, 6, 15);
        assertEquals(27, screen.model.controller.globals.entries[3].switchState);
        assertEquals(2, screen.model.controller.globals.entries[3].lockState);
        // Global selections also set the first flag to 1.
        assertEquals(1, AppState.flags[0]);
        assertTrue(screen.adapter.getItem(9).startsWith("Channel 2  switch 27  lock 2"));
        AudioCaps.mode = 1;
        select(R.id.select_channels, 0);
        assertEquals(1, screen.model.channels.entries[0].lockState);
    }

    @Test
    public void slotSelectionsMapToBankAndIndex() {
        // Clicking list items 9 and 54 chooses the entries that the slot selections then go to,
        // and the dialog title names channel 2.
        screen.list.performItemClick(null, 9, 9);
        screen.list.performItemClick(null, 54, 54);
        Screens.click(screen.findViewById(R.id.select_channel_slots));
        assertEquals("Channel slots: Channel 2", Screens.textOf(Screens.dialog().getWindow().getDecorView()).split("\n")[0]);
        Screens.dialog().dismiss();
        select(R.id.select_channel_slots, 2, 7);
        // Tick 2 is expected at bank 0 index 3, and tick 7 at bank 1 index 4.
        assertEquals(1, screen.model.channels.entries[1].slotStates[0][3]);
        assertEquals(1, screen.model.channels.entries[1].slotStates[1][4]);
        // With the slot lock checked, the written state is 2 instead of 1.
        screen.slotLock.setChecked(true);
        select(R.id.select_group_slots, 5);
        assertEquals(2, AppState.mainGroup.entries[2].slotStates[1][1]);
        select(R.id.select_global_slots, 0);
        assertEquals(2, screen.model.controller.globals.entries[0].slotStates[0][0]);
        assertNull(screen.slotSelection);
    }

    @Test
    public void longClickAppliesAnActiveParameter() {
        ItemEntry channel = screen.model.channels.entries[0];
        // Parameter 1 of channel 0 is made active with state 9 before its row is long clicked.
        channel.params[1].value.setState(9);
        ListView list = screen.list;
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2));
        assertTrue(((AlertDialog) Screens.dialog()).isShowing());
        Screens.ok();
        assertEquals(9, screen.model.channels.entries[3].params[1].value.state);
        assertEquals(9, AppState.params[1]);
        assertTrue(screen.adapter.getItem(2).endsWith("Pan: 9"));
        AlertDialog last = (AlertDialog) Screens.dialog();
        // A long click on item 1 is consumed but opens no new dialog.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1));
        assertSame(last, Screens.dialog());
        list.getOnItemLongClickListener().onItemLongClick(list, null, 38, 38);
        Screens.ok();
        assertEquals(1, AppState.mainGroup.entries[2].params[1].value.state);
    }

    @Test
    public void okWithNothingTickedEndsTheSelection() {
        // OK with no ticks shows a toast and drops the pending selection.
        Screens.click(screen.findViewById(R.id.select_groups));
        Screens.ok();
        assertEquals("No Parameter selected", Screens.toast());
        assertNull(screen.selection);
        Screens.click(screen.findViewById(R.id.select_global_slots));
        Screens.ok();
        assertNull(screen.slotSelection);
    }
}
