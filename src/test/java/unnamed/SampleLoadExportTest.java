/*
 * Drives a SampleEditor opened on bank 1, slot 2 through its load, layer-load, apply, export and
 * effect controls. It checks the engine's slot layers, the shown sample name and the files written
 * under the app's files directory. Each test builds a new editor after clearing the static
 * SampleEngine.instance, and reads its slot back through slotAt(1, 2), the same bank and slot
 * passed as extras. Browsers and dialogs are answered through Screens, and load and export results
 * are checked only after Screens.tasks() has run the task thread and then the main thread.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SampleLoadExportTest {
    SampleEditor screen;
    SampleSlot slot;

    @Before
    public void open() {
        // SampleEngine.instance is static, so it is cleared before the activity is built; a value
        // left by an earlier test would otherwise still be in the field.
        SampleEngine.instance = null;
        screen = Robolectric.buildActivity(SampleEditor.class, new Intent().putExtra("bank", 1).putExtra("slot", 2)).setup().get();
        slot = screen.engine.slotAt(1, 2);
    }

    @After
    public void noSync() {
        // SampleBrowser.autoSync is static too, so it is reset after every test, whatever that
        // test's auto_sync checkbox did.
        SampleBrowser.autoSync = false;
    }

    /** Opens a browser with a control and chooses an entry by name. */
    void choose(int control, String name) {
        // Every row whose item equals name is clicked, not just the first; if no row matches,
        // nothing is clicked.
        Screens.click(screen.findViewById(control));
        AlertDialog browser = (AlertDialog) Screens.dialog();
        for (int i = 0; i < browser.getListView().getCount(); i++)
            if (browser.getListView().getItemAtPosition(i).equals(name))
                browser.getListView().performItemClick(null, i, i);
        Screens.tasks();
    }

    String name() {
        return ((TextView) screen.findViewById(R.id.sample_name)).getText().toString();
    }

    @Test
    public void loadIntoTheSlot() throws Exception {
        choose(R.id.load_button, "kick");
        assertEquals("kick", name());
        // The bundled kick sample holds 1600 frames, and its name is also kept in the static
        // lastLoadedSample.
        assertEquals(1600, slot.layers[0].sample.frames.length);
        assertEquals("kick", SampleEditor.lastLoadedSample);
        new Writer(slot.layers[0].sample, null).write(new File(screen.getFilesDir(), "mine.wav").getPath());
        // The mine.wav written above is then picked by its row position, 2, rather than by name.
        Screens.click(screen.findViewById(R.id.load_button));
        ((AlertDialog) Screens.dialog()).getListView().performItemClick(null, 2, 2);
        // Loading a file shows a ProgressDialog, and it is no longer showing once the task
        // thread's work has been run.
        assertTrue(Screens.dialog() instanceof ProgressDialog);
        ProgressDialog progress = (ProgressDialog) Screens.dialog();
        Screens.tasks();
        assertFalse(progress.isShowing());
        assertEquals("mine", name());
        // Bytes that are not WAV data make the load fail with an error dialog, and the shown name
        // stays at the previously loaded "mine".
        try (FileOutputStream out = new FileOutputStream(new File(screen.getFilesDir(), "bad.wav"))) {
            out.write("not a sample".getBytes());
        }
        choose(R.id.load_button, "bad");
        assertTrue(Screens.textOf(Screens.dialog().getWindow().getDecorView()).contains("Unable to load Sample 'bad'!"));
        assertEquals("mine", name());
        // The load goes into the layer named by engine.currentLayer, here layers[1], and the shown
        // name follows that layer.
        screen.engine.currentLayer = 1;
        choose(R.id.load_button, "kick");
        assertEquals("kick", slot.layers[1].sample.name);
        assertEquals("kick", name());
        // Cancelling the browser and then pressing OK on the dialog shown next finishes the
        // activity.
        Screens.click(screen.findViewById(R.id.load_button));
        Screens.dialog().cancel();
        Screens.ok();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loadIntoALayer() {
        // Opening and cancelling the browser must leave the button usable, as the following choose
        // shows.
        Screens.click(screen.findViewById(R.id.load_layer_button));
        Screens.dialog().cancel();
        Screens.idle();
        choose(R.id.load_layer_button, "hat");
        assertEquals("hat", slot.layers[0].sample.name);
        assertEquals("hat", name());
        // A sample from the files directory keeps its full file path in meta.path, while a bundled
        // one, as for kick below, is recorded as "asset:kick.wav".
        assertEquals(new File(screen.getFilesDir(), "hat.wav").getPath(), slot.layers[0].meta.path);
        ((CheckBox) screen.findViewById(R.id.auto_sync)).setChecked(true);
        screen.engine.currentLayer = 2;
        choose(R.id.load_layer_button, "kick");
        assertEquals("kick", slot.layers[2].sample.name);
        assertEquals("asset:kick.wav", slot.layers[2].meta.path);
        // With auto_sync ticked, a loaded sample is also written under export/ with its own name,
        // and no dialog is left showing.
        assertTrue(new File(screen.getFilesDir(), "export/kick.wav").exists());
        assertFalse(Screens.dialog().isShowing());
        screen.engine.currentLayer = 0;
        choose(R.id.load_layer_button, "hat");
        assertTrue(new File(screen.getFilesDir(), "export/hat.wav").exists());
        assertEquals("hat", slot.layers[0].sample.name);
    }

    @Test
    public void applyFromAnotherSlot() {
        // Slot (0, 5) is listed in the browser as "1:6", bank and slot counted from one, so
        // choosing that entry applies snare to this slot.
        screen.engine.slotAt(0, 5).layers[0].sample = new SampleData("snare", 0, new short[10], 8000);
        Screens.click(screen.findViewById(R.id.apply_button));
        Screens.dialog().cancel();
        Screens.idle();
        ((CheckBox) screen.findViewById(R.id.auto_sync)).setChecked(true);
        choose(R.id.apply_button, "1:6");
        for (SampleLayer layer : slot.layers)
            assertEquals(2, layer.sample.category);
        assertEquals("snare", name());
        assertEquals(127, screen.engine.slotFlags[1][2]);
    }

    @Test
    public void exportAndSwitch() {
        // With nothing loaded in the slot, export only shows a message; later(600) then runs
        // whatever the editor delayed.
        Screens.click(screen.findViewById(R.id.export_button));
        Screens.tasks();
        assertTrue(Screens.textOf(Screens.dialog().getWindow().getDecorView()).contains("no sample to export"));
        Screens.later(600);
        // While recording, pressing export starts nothing: no lock, no exporting flag and no
        // progress dialog.
        screen.engine.startRecording("take");
        Screens.click(screen.findViewById(R.id.export_button));
        assertFalse(SampleEditor.exportLock || screen.exporting);
        assertNull(screen.progress.dialog);
        screen.engine.finishRecording();
        slot.layers[0].sample = new SampleData("short", 0, new short[10], 8000);
        screen.engine.currentLayer = 1;
        slot.layers[1].sample = new SampleData("tone", 0, new short[100], 8000);
        // Mode 5 is set to show that an export puts the mode back to 0.
        screen.changeMode(5);
        Screens.click(screen.findViewById(R.id.export_button));
        Screens.tasks();
        // Bank 1 and slot 2 give the name bank2_slot03. The file is 44 + 200 bytes: a 44-byte WAV
        // header plus 100 16-bit frames, so the current layer 1 was exported rather than the
        // 10-frame layer 0.
        File exported = new File(screen.getFilesDir(), "export/bank2_slot03_export.wav");
        assertEquals(44 + 200, exported.length());
        assertEquals(0, screen.mode);
        Screens.later(600);
        assertFalse(screen.exporting);
        assertNull(screen.progress.dialog);
        ((CheckBox) screen.findViewById(R.id.switch_export)).setChecked(true);
        Screens.click(screen.findViewById(R.id.export_button));
        Screens.tasks();
        assertEquals(2, screen.mode);
        Screens.later(600);
        assertEquals(exported.getPath(), slot.layers[1].meta.path);
        assertEquals("bank2_slot03", slot.layers[1].sample.name);
        assertEquals("bank2_slot03", name());
        // The ExportTask runs directly on the test thread; it fails with an error naming slot 3
        // and its settings, and ItemUtils.exportInProgress is left false.
        new ExportTask(screen, screen.info, false, true, new int[] {0}, new int[] {10}, true, 4, 0, 10, screen.handler).run();
        Screens.idle();
        assertTrue(Screens.textOf(Screens.dialog().getWindow().getDecorView()).contains("Unable to export slot 3 stereo, 1 region, switch'!"));
        assertFalse(ItemUtils.exportInProgress);
    }

    @Test
    public void effectList() {
        Screens.idle();
        // Clicking an effect row opens a chooser; for slot 0, row 3 sets choice to 1, row 6 sets
        // enabled to 1, row 0 labels it "Filter A, off", and row 1 resets choice to -1 and enabled
        // to 0.
        screen.effectList.performItemClick(null, 0, 0);
        ((AlertDialog) Screens.dialog()).getListView().performItemClick(null, 3, 3);
        Screens.idle();
        assertEquals(1, screen.effects.slots[0].choice);
        screen.effectList.performItemClick(null, 0, 0);
        ((AlertDialog) Screens.dialog()).getListView().performItemClick(null, 6, 6);
        Screens.idle();
        assertEquals(1, screen.effects.slots[0].enabled);
        assertEquals("Effects on: 1 of 4", ((TextView) screen.findViewById(R.id.effect_summary)).getText().toString());
        screen.effectList.performItemClick(null, 0, 0);
        ((AlertDialog) Screens.dialog()).getListView().performItemClick(null, 0, 0);
        Screens.idle();
        assertEquals("Filter A, off", screen.effectList.getAdapter().getItem(0));
        screen.effectList.performItemClick(null, 0, 0);
        ((AlertDialog) Screens.dialog()).getListView().performItemClick(null, 1, 1);
        Screens.idle();
        assertEquals(-1, screen.effects.slots[0].choice);
        assertEquals(0, screen.effects.slots[0].enabled);
        // For slot 3, row 7 leaves enabled at 0 until OK is pressed on the dialog that follows,
        // which sets it to 2.
        screen.effectList.performItemClick(null, 3, 3);
        ((AlertDialog) Screens.dialog()).getListView().performItemClick(null, 7, 7);
        Screens.idle();
        assertEquals(0, screen.effects.slots[3].enabled);
        Screens.ok();
        assertEquals(2, screen.effects.slots[3].enabled);
        assertEquals("Distortion A, on 2", screen.effectList.getAdapter().getItem(3));
        // The summary still counts one effect on, now slot 3, with slot 0 turned off.
        assertEquals("Effects on: 1 of 4", ((TextView) screen.findViewById(R.id.effect_summary)).getText().toString());
        // A second editor on the same bank and slot shows the same label, so the setting outlives
        // the first activity.
        SampleEditor reopened = Robolectric.buildActivity(SampleEditor.class, new Intent().putExtra("bank", 1).putExtra("slot", 2)).setup().get();
        assertEquals("Distortion A, on 2", reopened.effectList.getAdapter().getItem(3));
    }
}
