/*
 * Robolectric tests of the sample editor opened on bank 1, slot 2. They cover arming and running a
 * capture, saving it as a WAV file and loading it into the slot, the recording limit and missing
 * permission. They also cover the message for each stop mode, pause during capture, the record tip
 * and clearing a sample. Setup grants the audio permission and turns the record tip off, so record
 * presses go straight to their OK dialogs.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SampleEditorTest {
    ActivityController<SampleEditor> controller;
    SampleEditor screen;

    @Before
    public void open() {
        // The engine singleton and stored captures are reset so each test records into an empty
        // slot.
        SampleEngine.instance = null;
        SampleLoader.captures.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Prefs.of(RuntimeEnvironment.getApplication()).edit().putBoolean("showSePlayStopRecConfirm", false).commit();
        // Extras select bank 1 and slot 2, which file names count from 1 as bank2_slot03.
        controller = Robolectric.buildActivity(SampleEditor.class, new Intent().putExtra("bank", 1).putExtra("slot", 2)).setup();
        screen = controller.get();
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    void record() {
        Screens.click(screen.findViewById(R.id.record_button));
    }

    @Test
    public void recordArmRunAndStop() throws Exception {
        // The first press with OK only arms, and the second with OK starts playback and capture.
        record();
        Screens.ok();
        assertTrue(screen.state.armed && screen.state.recording && !screen.state.playing);
        record();
        Screens.ok();
        assertTrue(screen.state.playing && screen.engine.isRecording());
        // Gives the recorder time to gather some frames before stopping.
        Thread.sleep(100);
        screen.findViewById(R.id.record_button).performClick();
        // The save runs on the task executor's looper, which must be run before the main looper
        // shows the saved message.
        shadowOf(TaskExecutor.thread.getLooper()).idle();
        assertTrue(screen.state.recording);
        Screens.idle();
        assertTrue(message((AlertDialog) Screens.dialog()).contains("Saved bank2_slot03_capture.wav"));
        File saved = new File(screen.getFilesDir(), "bank2_slot03_capture.wav");
        // A file longer than the 44 header bytes means frames were written.
        assertTrue(saved.length() > 44);
        SampleData data = screen.engine.slotAt(1, 2).layers[0].sample;
        assertTrue(data.frames.length > 0);
        assertEquals(saved.getPath(), screen.engine.slotAt(1, 2).layers[0].meta.path);
        assertEquals(2, screen.mode);
        assertFalse(screen.state.recording || screen.engine.isRecording());
        assertEquals("bank2_slot03_capture", ((TextView) screen.findViewById(R.id.sample_name)).getText().toString());
        record();
        Screens.ok();
        record();
        Screens.ok();
        Thread recorder = screen.engine.recorder;
        // Filling the buffer with RECORD_LIMIT frames makes the recorder thread stop by itself.
        // The limit message appears after a delay, hence later(500).
        screen.engine.recordBuffer.add(new short[SampleEngine.RECORD_LIMIT], SampleEngine.RECORD_LIMIT);
        recorder.join();
        Screens.tasks();
        Screens.later(500);
        assertEquals("Capture stopped: the limit of 15 seconds was reached", message((AlertDialog) Screens.dialog()));
        assertFalse(screen.engine.isRecording());
    }

    @Test
    public void recordStartsAtOnceWithoutPermission() {
        // Without permission, once armed, a single press starts capture with no OK and requests
        // the permission, and finishRecording stops the recorder.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        record();
        Screens.ok();
        record();
        assertTrue(screen.state.playing && screen.engine.isRecording());
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        screen.engine.finishRecording();
    }

    @Test
    public void captureMessagesByMode() {
        // Modes 1 to 4 index the expected reason and 99 expects a reset message, while 0 and 7
        // show nothing after a successful save.
        String[] reasons = {null, "killed", "buffer is full", "limit of 15 seconds", "finished"};
        for (int mode : new int[] {1, 2, 3, 4, 99, 0, 7}) {
            ShadowDialog.reset();
            new SaveCaptureTask(screen, true, screen.info, mode, screen.getResources()).run();
            Screens.later(500);
            AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
            if (mode == 0 || mode == 7)
                assertNull(shown);
            else
                assertTrue(message(shown).contains(mode == 99 ? "reset" : reasons[mode]));
        }
        screen.resetMode();
        // A failed save reports the error, leaves a stop-recording callback pending and does not
        // switch to mode 2.
        new SaveCaptureTask(screen, false, screen.info, 0, screen.getResources()).run();
        Screens.idle();
        assertTrue(message((AlertDialog) Screens.dialog()).startsWith("Unable to save captured sample: bank2_slot03'!"));
        assertTrue(screen.pendingAction instanceof SaveCaptureTask.StopRecordingCallback);
        assertNotEquals(2, screen.mode);
    }

    @Test
    public void abandonedRecordingIsReset() {
        record();
        Screens.ok();
        record();
        Screens.ok();
        // Pausing mid-capture stops it and stores no capture, and a callback set afterwards is
        // cleared within 500 ms.
        controller.pause();
        Screens.tasks();
        assertFalse(screen.engine.isRecording() || screen.state.recording);
        assertNull(SampleLoader.captures.get("bank2_slot03_capture"));
        screen.setPendingAction(new SaveCaptureTask.StopRecordingCallback(null));
        Screens.later(500);
        assertNull(screen.pendingAction);
    }

    @Test
    public void recordTipUntilSwitchedOff() {
        Prefs.of(screen).edit().putBoolean("showSePlayStopRecConfirm", true).commit();
        record();
        assertTrue(TipDialogs.isShowing());
        // The neutral button switches the tip's preference off, so the next press shows no tip.
        Screens.answer(AlertDialog.BUTTON_NEUTRAL);
        assertFalse(Prefs.of(screen).getBoolean("showSePlayStopRecConfirm", true));
        Screens.dialog().dismiss();
        record();
        assertFalse(TipDialogs.isShowing());
    }

    @Test
    public void clearSample() {
        screen.engine.currentLayer = 1;
        screen.engine.slotAt(1, 2).layers[1].sample = new SampleData("snare", 0, new short[8], 8000);
        screen.engine.notifyChanged();
        Screens.idle();
        // Clicking the name offers to clear the current layer's sample. OK empties layer 1, sets
        // slot mode 1 and blanks the name.
        Screens.click(screen.findViewById(R.id.sample_name));
        assertEquals("Clear sample snare", Screens.textOf(Screens.dialog().getWindow().getDecorView()).split("\n")[0]);
        Screens.ok();
        assertNull(screen.engine.slotAt(1, 2).layers[1].sample);
        assertEquals(1, screen.engine.slotAt(1, 2).mode);
        assertEquals("", ((TextView) screen.findViewById(R.id.sample_name)).getText().toString());
    }
}
