/*
 * Static helpers that turn zero-based bank and slot numbers, and kind indexes, into display text
 * and file-name parts. A kind indexes LABELS, so it must be 0 to 8.
 */
package unnamed;

import java.util.Locale;

/**
 * Names of samples: a target's full name, the suffixes of a sample's kinds and the kinds' labels.
 */
public abstract class NameFormatter {
    public static final String[] LABELS = {"Sample", "Pattern", "Sound Set", "Pattern Set", "Song", "Recording", "Layer", "Export", "Capture"};

    public static String fullName(int bank, int slot) {
        // Both numbers are shifted to one-based and the slot is padded to two digits, so bank 0,
        // slot 4 gives bank1_slot05.
        return String.format(Locale.US, "bank%d_slot%02d", bank + 1, slot + 1);
    }

    public static String suffix(int kind) {
        // The label is lowercased and its spaces become underscores, so kind 2 gives _sound_set
        // and kind 8 gives _capture.
        return "_" + LABELS[kind].toLowerCase(Locale.US).replace(' ', '_');
    }

    public static String label(int kind) {
        return LABELS[kind];
    }
}
