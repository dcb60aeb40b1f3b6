/*
 * Holds one server picture id, set once by the constructor.
 */
package unnamed;

/** An uploaded picture: its id on the server. */
public final class PicInfo {
    public String id;

    PicInfo(String id) {
        this.id = id;
    }
}
