/*
 * Shown by SampleEditor.startRecord for its target. Confirm goes to ConfirmRecordClickListener,
 * which is given this object, and cancel uses the shared DialogHandlers.CANCEL.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Asks whether to record into the target; OK arms the recording.
 */
public class RecordDialogListener {
    public final SampleEditor screen;
    public final SampleTargets.Info info;

    public RecordDialogListener(SampleEditor screen, SampleTargets.Info info) {
        this.screen = screen;
        this.info = info;
    }

    public void show() {
        Resources res = screen.getResources();
        // Example: bank 0, slot 2 gives bank1_slot03.
        String target = NameFormatter.fullName(info.bank, info.slot);
        new AlertBuilder(screen.context)
                .titleWithIcon(res.getString(R.string.recordStopTitle, NameFormatter.label(5), " " + target) + "?", Drawables.fromRes(ResourceIds.resIdFirst))
                .setMessage(res.getString(R.string.recordStopMessage, target))
                .setPositiveButton(res.getString(R.string.confirm), new ConfirmRecordClickListener(this))
                .setNegativeButton(res.getString(R.string.cancel), DialogHandlers.CANCEL)
                .show();
    }
}
