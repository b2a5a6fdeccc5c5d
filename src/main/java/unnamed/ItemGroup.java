/*
 * Builds count entries of one kind, numbered 0 to count - 1 by position.
 */
package unnamed;

public class ItemGroup {
    public final ItemEntry[] entries;

    public ItemGroup(int kind, int count) {
        entries = new ItemEntry[count];
        for (int i = 0; i < count; i++)
            entries[i] = new ItemEntry(i, kind);
    }
}
