/*
 * Edits the bank and slot named in the starting intent. The static current points to the open
 * editor, and refresher, registered with the engine's listeners, redraws the name and mode on the
 * main thread. Recording is armed, then started, by startRecording, while saving, resetting and
 * exporting run as tasks on TaskExecutor. Those tasks call back through resetRecording,
 * changeMode, showMessage and showError, which all move to the main thread. The static exportLock
 * lets only one export run at a time; the handler switches a target to its exported file.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvilix.gstompercommon.GstBaseActivity;

import java.io.File;
import java.io.IOException;

/**
 * The sample editor for one target bank and slot: its sample's name (click to clear it), the
 * record button, loading a sample into the slot, into a layer or from another slot, export, the
 * effect list, and the messages of its tasks.
 */
public class SampleEditor extends GstBaseActivity {
    /** What the editor's handler acts on; command 9 switches the target to the exported file. */
    public static class ExportMessage {
        public SampleTargets.Info request;
        public int command;
        public int[] positions;
        public int[] lengths;
        public int start, end;
    }

    public static String lastLoadedSample;
    /**
     * Set at the end of onCreate and cleared in onDestroy only while it still points here. A newer
     * editor's registration therefore survives an older one being destroyed.
     */
    public static SampleEditor current;
    /**
     * Static, so it blocks a second export from any editor. export sets it, and releaseExportLock
     * clears it.
     */
    public static boolean exportLock;
    public boolean exporting;
    public EffectGroup effects;
    public ListView effectList;
    public TextView effectSummary;
    public CheckBox switchExport;
    /**
     * Bound to the main looper, so handleMessage always runs on the main thread. Every message's
     * obj must be an ExportMessage, or the cast fails.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            ExportMessage export = (ExportMessage) msg.obj;
            if (export.command == 9) {
                try {
                    // The export's own bank and slot are used, which may differ from this
                    // editor's. The file is wrapped as a category-1 sample named like bank1_slot03
                    // and read at once.
                    SampleData data = new SampleData(NameFormatter.fullName(export.request.bank, export.request.slot), 1,
                            SampleEngine.exportFile(export.request).getPath()).read();
                    // The frames go into the engine's current layer at the time the message
                    // arrives.
                    engine.slotAt(export.request.bank, export.request.slot).layers[engine.currentLayer].loadSample(data, null);
                } catch (RuntimeException e) {
                    showError("Unable to switch to the export", e);
                }
            }
        }
    };
    public SampleEngine engine;
    public SampleTargets.Info info;
    public final RecordState state = new RecordState();
    public SampleProgress progress;
    public StopCallback pendingAction;
    public int mode;
    public TextView nameText;
    public TextView modeText;
    /**
     * Engine listeners may run on any thread, so this only posts showState to the main thread.
     */
    public final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showState();
                }
            });
        }
    };

    public static Resources resourcesFor(SampleEditor screen) {
        return screen.getResources();
    }

    public static Resources activityResources(SampleEditor screen) {
        return screen.getResources();
    }

    /** An editor is open and not recording. */
    public static boolean isReady() {
        return current != null && !current.engine.isRecording();
    }

    public static void releaseExportLock() {
        exportLock = false;
    }

    /** A tip shows only when no other tip is showing. */
    public static boolean shouldShowRecordTip() {
        return !TipDialogs.isShowing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine comes before the target, because the target's bank and slot select the
        // engine's bank and effect group.
        engine = SampleEngine.get();
        info = SampleTargets.Info.from(getIntent());
        engine.selectedBank = info.bank;
        effects = engine.slotAt(info.bank, info.slot).effects;
        progress = new SampleProgress(this);
        setContentView(R.layout.sample_editor);
        nameText = findViewById(R.id.sample_name);
        modeText = findViewById(R.id.mode_text);
        // Clicking the name is handed to SampleInfoClickListener with the target bank and slot.
        nameText.setOnClickListener(new SampleInfoClickListener(this, info.bank, info.slot, getResources()));
        // The permission checker is given to the record button's listener, so recording can
        // require the microphone first.
        findViewById(R.id.record_button).setOnClickListener(new RecordButtonClickListener(this, state, new PermissionChecker(this), info));
        final SampleBank bank = engine.getBanks().banks[info.bank];
        // Passed to the load listener, which can close the editor through it.
        final StopCallback leave = new StopCallback() {
            @Override
            public void onStop() {
                finish();
            }
        };
        findViewById(R.id.load_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The names are listed afresh on every click, so newly saved files appear. The
                // slot is wrapped in a BoolSetting for the listener.
                SampleBrowser.show(SampleEditor.this, SampleBrowser.sampleNames(),
                        new SampleLoadListener(SampleEditor.this, leave, 5, new BoolSetting("sample", bank.slots[info.slot]), info.slot));
            }
        });
        findViewById(R.id.load_layer_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layer index is read at click time. Exports from this listener go to an
                // "export" folder under the app's files.
                SampleBrowser.show(SampleEditor.this, SampleBrowser.sampleNames(), new SampleLoadListener2(SampleEditor.this, 5,
                        engine.currentLayer, bank, info.slot, new Exporter(new File(getFilesDir(), "export"))));
            }
        });
        findViewById(R.id.apply_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One key is collected for each bank and slot whose playing layer holds a sample,
                // and those keys become the choices.
                java.util.ArrayList<String> keys = new java.util.ArrayList<>();
                // The bound of 16 matches the slot count of SampleBank.
                for (int b = 0; b < engine.banks.banks.length; b++)
                    for (int s = 0; s < 16; s++)
                        if (engine.getBanks().banks[b].layerAt(s).sample != null)
                            keys.add(SampleUtils.keyOf(b, s));
                SampleBrowser.show(SampleEditor.this, keys.toArray(new String[0]),
                        new SampleLoadListener3(SampleEditor.this, 22, new BoolSetting("sample", bank.slots[info.slot]), info.slot));
            }
        });
        ((CheckBox) findViewById(R.id.auto_sync)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // The choice is static, so it applies to loads from every editor.
                SampleBrowser.autoSync = checked;
            }
        });
        switchExport = findViewById(R.id.switch_export);
        findViewById(R.id.export_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                export();
            }
        });
        effectList = findViewById(R.id.effect_list);
        effectSummary = findViewById(R.id.effect_summary);
        effectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showEffect(position);
            }
        });
        // The effects are shown and counted before the editor registers itself.
        refreshList(effectList, effects);
        // The editor registers only after every view exists, so neither isReady nor refresher
        // touches an unset field.
        current = this;
        engine.listeners.add(refresher);
        // The name and mode are drawn once here; engine changes redraw them through refresher
        // after this.
        showState();
    }

    /** Exports the whole sample of the target, unless an export or a recording runs. */
    public void export() {
        // Nothing happens while any export holds the lock or while no editor is open and idle.
        if (exportLock || !isReady())
            return;
        SampleData data = currentLayer().sample;
        // An empty layer exports a length of 0.
        int length = data != null ? data.frames.length : 0;
        // Both flags are set before the task is submitted, so a second click cannot start another
        // export.
        exportLock = exporting = true;
        progress.start(100);
        // One range covers the whole sample: positions {0} and lengths {length}, from 0 to length.
        // A 48000-frame sample gives lengths {48000} and an end of 48000. The handler receives the
        // task's messages.
        TaskExecutor.submit(3, new ExportTask(this, info, true, switchExport.isChecked(), new int[] {0}, new int[] {length},
                true, 0, 0, length, handler));
    }

    /** The list of one effect: reset, clear, its three variants, then off, on and full. */
    public void showEffect(int index) {
        String label = KindNames.nameOf(effects.kinds[index]);
        // The listener receives the tapped position, so this order fixes what each index means, 0
        // to 7.
        String[] items = {"Reset", "Clear", "Variant A", "Variant B", "Variant C", "Off", "On", "Full"};
        new AlertBuilder(context).setTitle(label)
                .setItems(items, new ListItemDialogClickListener(this, effects, index, 5, getResources(), label, effectList, 2)).show();
    }

    /** Shows the effects in the list and the summary. */
    public void refreshList(ListView list, EffectGroup group) {
        // One row per effect slot, taken from its toString.
        String[] rows = new String[group.slots.length];
        for (int i = 0; i < rows.length; i++)
            rows[i] = group.slots[i].toString();
        // A new adapter replaces the old one on every call.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        updateItem(group);
    }

    public void updateItem(EffectGroup group) {
        // Only slots whose enabled value is nonzero are counted. With four slots and two enabled,
        // the text is "Effects on: 2 of 4".
        int on = 0;
        for (EffectSlot slot : group.slots)
            if (slot.enabled != 0)
                on++;
        effectSummary.setText("Effects on: " + on + " of " + group.slots.length);
    }

    @Override
    protected void onDestroy() {
        if (current == this)
            current = null;
        // The refresher is removed so the engine stops posting to a destroyed editor.
        engine.listeners.remove(refresher);
        super.onDestroy();
    }

    /** Leaving the editor runs the pending stop, or abandons a recording. */
    @Override
    protected void onPause() {
        super.onPause();
        if (pendingAction != null) {
            pendingAction.onStop();
            // The action is cleared after running, so it runs only once.
            pendingAction = null;
        } else if (state.recording) {
            // A recording with no pending action is reset by a task off the main thread.
            TaskExecutor.submit(3, new RecordingResetTask(this, 0));
        }
    }

    public SampleLayer currentLayer() {
        // The engine's current layer is read on every call, so a layer change is reflected at
        // once.
        return engine.slotAt(info.bank, info.slot).layers[engine.currentLayer];
    }

    public void showState() {
        SampleData data = currentLayer().sample;
        // With no sample the name shows as empty.
        nameText.setText(data != null ? data.name : "");
        // Recording takes precedence over armed: "Mode 2, recording", "Mode 2, armed" or just
        // "Mode 2".
        modeText.setText("Mode " + mode + (state.playing ? ", recording" : state.armed ? ", armed" : ""));
    }

    public void startRecord() {
        new RecordDialogListener(this, info).show();
    }

    /** The first call arms the recording, the next starts it. */
    public void startRecording(SampleTargets.Info target) {
        if (state.armed) {
            state.playing = true;
            // The capture is named after the target plus _capture, so bank 0, slot 2 records as
            // bank1_slot03_capture.
            engine.startRecording(NameFormatter.fullName(target.bank, target.slot) + NameFormatter.suffix(8));
        }
        // On the first call this only arms the recording; on later calls armed is already true.
        state.recording = state.armed = true;
        showState();
    }

    public void stopRecord(int mode) {
        // The capture is saved by a task off the main thread with the target and the given mode.
        TaskExecutor.submit(3, new SaveCaptureTask(this, false, info, mode, getResources()));
    }

    /** Tasks call this and changeMode; the state and the views change on the main thread. */
    public void resetRecording() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // All three flags drop together, so the next startRecording only arms again.
                state.recording = state.playing = state.armed = false;
                showState();
            }
        });
    }

    public void changeMode(final int mode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The field is set on the main thread just before showState reads it. The outer
                // name is needed because the parameter shadows the field.
                SampleEditor.this.mode = mode;
                showState();
            }
        });
    }

    public void resetMode() {
        // Mode 0 is the mode the text shows before any change.
        changeMode(0);
    }

    public void setPendingAction(StopCallback action) {
        pendingAction = action;
    }

    public void clearState() {
        // The flags clear later on the main thread, while the pending action is dropped
        // immediately.
        resetRecording();
        pendingAction = null;
    }

    /** Writes the sample as a WAV file under the app's files and puts it in the target's layer. */
    public void saveSample(Writer writer, SampleData data, boolean report) throws IOException {
        File file = new File(getFilesDir(), data.name + ".wav");
        // The file is written first. If writing throws, the layer keeps its old sample and path.
        writer.write(file.getPath());
        SampleLayer layer = currentLayer();
        layer.sample = data;
        layer.meta.path = file.getPath();
        // Once saved, the sample no longer waits among the loader's captures under its name.
        SampleLoader.captures.remove(data.name);
        engine.notifyChanged();
        // When asked to report, the editor shows a dialog titled with the sample's name, such as
        // "Saved kick.wav".
        if (report)
            showMessage(data.name, "Saved " + file.getName(), true);
    }

    public void showError(final String message, final Exception e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The exception's message goes on a second line below the given message.
                new AlertBuilder(context).setTitle("Error").setMessage(message + "\n" + e.getMessage())
                        .setPositiveButton(R.string.ok, DialogHandlers.CANCEL).show();
            }
        });
    }

    public void showMessage(final String title, final String message, final boolean cancelable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // cancelable decides whether back or an outside touch can dismiss the message.
                new AlertBuilder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                        .setPositiveButton(R.string.ok, DialogHandlers.CANCEL).show();
            }
        });
    }
}
