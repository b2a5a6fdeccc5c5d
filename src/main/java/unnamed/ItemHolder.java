/*
 * Immutable: the item id, kind and parameter index are set once in the constructor and cannot
 * change afterwards.
 */
package unnamed;

/**
 * A row of the parameter list: the item it shows, its kind and, for a parameter row, the
 * parameter's index (-1 for the item's own row).
 */
public class ItemHolder {
    public final int itemId;
    public final int kind;
    public final int paramIndex;

    public ItemHolder(int itemId, int kind, int paramIndex) {
        this.itemId = itemId;
        this.kind = kind;
        this.paramIndex = paramIndex;
    }
}
