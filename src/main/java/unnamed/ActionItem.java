package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One action the server offers: what it opens (type, zid, actionId, sourceId and
 * actionParam) and how it shows in a list.
 */
public final class ActionItem implements Serializable {
    public int type;
    public int zid;
    public int actionId;
    public String sourceId = "";
    public String actionParam = "";
    public String title = "";
    public String iconUrl = "";
    public boolean keepHistory;

    public ActionItem() {
    }

    public ActionItem(JsonNode node) {
        type = node.getInt("ActionType");
        zid = node.getInt("ZID");
        actionId = node.getInt("ActionID");
        sourceId = node.getString("SourceID");
        actionParam = node.getString("ActionParam");
        title = node.getString("Title");
        iconUrl = node.getString("IconUrl");
        keepHistory = node.getBoolean("KeepHistory");
    }

    /** The actions listed under a key of a node. */
    public static ArrayList<ActionItem> list(JsonNode node, String key) {
        ArrayList<ActionItem> items = new ArrayList<ActionItem>();
        for (JsonNode item : node.getList(key)) {
            items.add(new ActionItem(item));
        }
        return items;
    }
}
