/*
 * Parses one step of a track from its Time and Status keys.
 */
package unnamed;

/** A step of a parcel's track: when ("yyyy-MM-dd HH:mm:ss"), what, and the date label shown above it. */
public final class LogisticItem {
    /**
     * The constructor never sets dateLabel, so it stays empty until other code writes it.
     */
    public String time, status, dateLabel = "";

    LogisticItem(JsonNode node) {
        time = node.getString("Time");
        status = node.getString("Status");
    }
}
