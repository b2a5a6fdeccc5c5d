/*
 * sampleNames gathers sample names from the assets and the app's files, and show lists them or any
 * other names in a dialog that reports a tap through the callback. Only SampleLoadListener is told
 * about a cancel, with null. autoSync is a static switch that SampleEditor's checkbox sets.
 */
package unnamed;

import android.content.DialogInterface;

import java.io.IOException;
import java.util.TreeSet;

/**
 * The list of the samples the app has: the WAV files in its assets and those it saved. Choosing
 * one reports its name; leaving without a choice reports null to the listener that handles it, and
 * closes quietly for the others.
 */
public class SampleBrowser {
    public interface SampleLoadCallback {
        void onChosen(String sample);
    }

    /** Loaded samples are synced: their slot is flagged and their file exported. */
    public static boolean autoSync;

    public static String[] sampleNames() {
        // The TreeSet sorts the names and drops duplicates, so a name found in both the assets and
        // the saved files appears once.
        TreeSet<String> names = new TreeSet<>();
        try {
            for (String asset : AppConfig.appContext.getAssets().list(""))
                if (asset.endsWith(".wav"))
                    names.add(asset.substring(0, asset.length() - 4));
        } catch (IOException e) {
            // no assets
        }
        // list returns null when the directory cannot be read, in which case only the asset names
        // are returned.
        String[] saved = AppConfig.appContext.getFilesDir().list();
        if (saved != null)
            for (String file : saved)
                if (file.endsWith(".wav"))
                    names.add(file.substring(0, file.length() - 4));
        return names.toArray(new String[0]);
    }

    public static void show(SampleEditor screen, final String[] names, final SampleLoadCallback callback) {
        new AlertBuilder(screen.context).setTitle(R.string.load).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing an item dismisses the dialog without a cancel, so only back or a touch
                // outside reaches onCancel.
                callback.onChosen(names[which]);
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback instanceof SampleLoadListener)
                    callback.onChosen(null);
            }
        }).show();
    }
}
