/*
 * A list holder with no logic; the upload task adds one PicInfo to each group.
 */
package unnamed;

import java.util.ArrayList;

/** The uploads of one chosen picture. */
public final class PicGroup {
    public ArrayList<PicInfo> pics = new ArrayList<PicInfo>();
}
