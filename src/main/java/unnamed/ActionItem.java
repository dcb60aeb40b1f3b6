package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One action the server offers: what it opens (type, zid, actionId, sourceId and
 * actionParam) and how it shows in a list.
 */
public final class ActionItem implements Serializable {
    public int type, navType, iconType;
    public int zid;
    public int actionId;
    public String sourceId = "", listId = "";
    public String actionParam = "";
    /** Set by a list to reload it for one of its thumbnails; it then stands for actionParam. */
    public String itemId;
    public String title = "";
    public String iconUrl = "";
    public boolean keepHistory, keepInHistory;
    /** Which list screen an action of type 11 opens: 1 gallery, 2 grid, 3 image-and-text grid, 4 full list, else compact products. */
    public int viewType;
    /** 261: the list that opened the action reloads when its screen returns. */
    public int pageType;
    /** The action that a tap on its item runs. */
    public boolean isDefault;

    public ActionItem() {
    }

    public ActionItem(JsonNode node) {
        type = navType = iconType = node.getInt("ActionType");
        zid = node.getInt("ZID");
        actionId = node.getInt("ActionID");
        sourceId = listId = node.getString("SourceID");
        actionParam = node.getString("ActionParam");
        title = node.getString("Title");
        iconUrl = node.getString("IconUrl");
        keepHistory = keepInHistory = node.getBoolean("KeepHistory");
        pageType = node.getInt("PageType");
        viewType = node.getInt("ViewType");
        isDefault = node.getBoolean("IsDefault");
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
