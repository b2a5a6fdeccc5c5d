/*
 * Holds attribute id arrays for the name, id and tag attributes, plus each attribute's position
 * within its array.
 */
package unnamed;

public abstract class StyleableAttrs {

    // Indices into attrsNameIdTag
    public static int nameIdTagNameIndex, nameIdTagIdIndex = 1, nameIdTagTagIndex = 2;
    // Indices into attrsNameTag
    public static int nameTagNameIndex, nameTagTagIndex = 1;
    public static int[] attrsNameIdTag = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static int[] attrsNameTag = {android.R.attr.name, android.R.attr.tag};

}
