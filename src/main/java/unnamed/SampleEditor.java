package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import com.jalvilix.gstompercommon.GstBaseActivity;

import java.io.File;
import java.io.IOException;

/**
 * The sample editor for one target bank and slot: its sample's name (click to clear it), the
 * record button, and the messages of its tasks.
 */
public class SampleEditor extends GstBaseActivity {
    public SampleEngine engine;
    public SampleTargets.Info info;
    public final RecordState state = new RecordState();
    public SampleProgress progress;
    public StopCallback pendingAction;
    public int mode;
    public TextView nameText;
    public TextView modeText;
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

    /** A tip shows only when no other tip is showing. */
    public static boolean shouldShowRecordTip() {
        return !TipDialogs.isShowing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = SampleEngine.get();
        info = SampleTargets.Info.from(getIntent());
        progress = new SampleProgress(this);
        setContentView(R.layout.sample_editor);
        nameText = (TextView) findViewById(R.id.sample_name);
        modeText = (TextView) findViewById(R.id.mode_text);
        nameText.setOnClickListener(new SampleInfoClickListener(this, info.bank, info.slot, getResources()));
        findViewById(R.id.record_button).setOnClickListener(new RecordButtonClickListener(this, state, new PermissionChecker(this), info));
        engine.listeners.add(refresher);
        showState();
    }

    @Override
    protected void onDestroy() {
        engine.listeners.remove(refresher);
        super.onDestroy();
    }

    /** Leaving the editor runs the pending stop, or abandons a recording. */
    @Override
    protected void onPause() {
        super.onPause();
        if (pendingAction != null) {
            pendingAction.onStop();
            pendingAction = null;
        } else if (state.recording) {
            TaskExecutor.submit(3, new RecordingResetTask(this, 0));
        }
    }

    public SampleLayer currentLayer() {
        return engine.slotAt(info.bank, info.slot).layers[engine.currentLayer];
    }

    public void showState() {
        SampleData data = currentLayer().sample;
        nameText.setText(data != null ? data.name : "");
        modeText.setText("Mode " + mode + (state.playing ? ", recording" : state.armed ? ", armed" : ""));
    }

    public void startRecord() {
        new RecordDialogListener(this, info).show();
    }

    /** The first call arms the recording, the next starts it. */
    public void startRecording(SampleTargets.Info target) {
        if (state.armed) {
            state.playing = true;
            engine.startRecording(NameFormatter.fullName(target.bank, target.slot) + NameFormatter.suffix(8));
        }
        state.recording = state.armed = true;
        showState();
    }

    public void stopRecord(int mode) {
        TaskExecutor.submit(3, new SaveCaptureTask(this, false, info, mode, getResources()));
    }

    public void resetRecording() {
        state.recording = state.playing = state.armed = false;
        refresher.run();
    }

    public void changeMode(int mode) {
        this.mode = mode;
        refresher.run();
    }

    public void resetMode() {
        changeMode(0);
    }

    public void setPendingAction(StopCallback action) {
        pendingAction = action;
    }

    public void clearState() {
        resetRecording();
        pendingAction = null;
    }

    /** Writes the sample as a WAV file under the app's files and puts it in the target's layer. */
    public void saveSample(Writer writer, SampleData data, boolean report) throws IOException {
        File file = new File(getFilesDir(), data.name + ".wav");
        writer.write(file.getPath());
        SampleLayer layer = currentLayer();
        layer.sample = data;
        layer.meta.path = file.getPath();
        engine.notifyChanged();
        if (report)
            showMessage(data.name, "Saved " + file.getName(), true);
    }

    public void showError(final String message, final Exception e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertBuilder(context).setTitle("Error").setMessage(message + "\n" + e.getMessage())
                        .setPositiveButton(R.string.ok, DialogHandlers.CANCEL).show();
            }
        });
    }

    public void showMessage(final String title, final String message, final boolean cancelable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertBuilder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                        .setPositiveButton(R.string.ok, DialogHandlers.CANCEL).show();
            }
        });
    }
}
