/*
 * Declares ten public static int fields with fixed values; the code here gives no meaning for the
 * numbers, and the fields can be reassigned.
 */
package unnamed;

public abstract class ResourceIds {

    public static int resIdFirst = 2131099648, resIdSecond = 2131099651, resIdThird = 2131099652,
            resIdFourth = 2131099653, resIdFifth = 2131099662, resIdSixth = 2131099663,
            resIdSeventh = 2131099683, resIdEighth = 2131099684, resIdNinth = 2131099689,
            resIdTenth = 2131099690;

}
