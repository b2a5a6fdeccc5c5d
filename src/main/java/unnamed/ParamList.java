/*
 * names and ids are parallel arrays read by row index. count is taken from names alone, and
 * getParamName reads names without a range check.
 */
package unnamed;

/**
 * The rows of a target list: their names and the positions they stand for.
 */
public class ParamList {
    public final String[] names;
    public final int[] ids;
    public final int count;

    public ParamList(String[] names, int[] ids) {
        this.names = names;
        this.ids = ids;
        this.count = names.length;
    }

    public String getParamName(int index) {
        return names[index];
    }
}
