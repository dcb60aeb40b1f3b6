/*
 * Parses albums. list walks the Albums array and builds one CoverInfo per entry, and each
 * CoverInfo holds its photo URLs with a matching selection flag.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** An album of the user's on the server: its title, its photos (their URLs are their ids) and which are chosen. */
public final class CoverInfo implements Serializable {
    public String title;
    public ArrayList<String> photoIds = new ArrayList<String>();
    /**
     * Runs parallel to photoIds: index i flags photo i. Every flag starts false, so an album of
     * three photos starts as false, false, false.
     */
    public ArrayList<Boolean> selectedFlags = new ArrayList<Boolean>();

    CoverInfo(JsonNode node) {
        title = node.getString("Title");
        for (JsonNode photo : node.getList("Photos")) {
            photoIds.add(photo.getString("Url"));
            selectedFlags.add(false);
        }
    }

    /** The user's albums. */
    static ArrayList<CoverInfo> list(JsonNode node) {
        ArrayList<CoverInfo> albums = new ArrayList<CoverInfo>();
        for (JsonNode album : node.getList("Albums")) {
            albums.add(new CoverInfo(album));
        }
        return albums;
    }
}
