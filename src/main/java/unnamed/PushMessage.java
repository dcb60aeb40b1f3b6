/*
 * A plain field holder with no constructor. Its numbers start at 0 and newContent at null until
 * they are set.
 */
package unnamed;

/** A piece of new content that the server pushes: what it is (scid, zhuiType, zhuiId), its id and its text. */
public final class PushMessage {
    public int scid, softId, zhuiType, zhuiId;
    public long newLastId;
    public String newContent;
}
