/*
 * Parses one server action from a JSON node and copies each parsed value into several alias
 * fields, so that a screen reading any alias sees the same value. The static list method turns a
 * node's array into items. The no-argument constructor leaves ints at zero, strings empty and
 * enabled true, for callers that fill the fields themselves.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One action the server offers: what it opens (type, zid, actionId, sourceId and
 * actionParam) and how it shows in a list.
 */
public final class ActionItem implements Serializable {
    /** What the action is; actionType is the same under the name some screens set. */
    public int type, navType, iconType, actionType;
    /** The page an action opens, under the names the page screens read: url, source and moduleId the sourceId; id the actionId; query, params and extraParams the actionParam. */
    public int zid;
    public int actionId, id;
    public String sourceId = "", listId = "", url = "", source = "", moduleId = "";
    public String actionParam = "", query = "", params = "", extraParams = "";
    public String title = "";
    public String iconUrl = "";
    public boolean keepHistory, keepInHistory, addToHistory;
    /** Which list screen an action of type 11 opens: 1 gallery, 2 grid, 3 image-and-text grid, 4 full list, else compact products; which page one of type 10 opens: 2 commodity, 3 weibo, 301 person, else content. */
    public int viewType;
    /** 261: the list that opened the action reloads when its screen returns. */
    public int pageType;
    /** The action that a tap on its item runs. */
    public boolean isDefault;
    /** An order's action: confirmed by the user; enabled until it is sent; the chosen parcel of a track. */
    public boolean confirmed, enabled = true, selected;
    /** A payment's action: the server it asks (else the app's), a tail of its ZID, how long its answer keeps, and the result code of a payment made. */
    public String serverUrl = "", zidSuffix = "";
    public int cacheTime, uiControl;
    /** An evaluation's action: sent as a comment of its item rather than as its order's finish. */
    public boolean submitDirectly;

    public ActionItem() {
    }

    /**
     * Every field not read here keeps its default: serverUrl and zidSuffix stay empty, cacheTime
     * is zero, confirmed and selected are false, and enabled is true.
     */
    public ActionItem(JsonNode node) {
        // A chained assignment gives all four aliases the same value, but each is its own int, so
        // changing one later leaves the others as they were.
        type = navType = iconType = actionType = node.getInt("ActionType");
        zid = node.getInt("ZID");
        actionId = id = node.getInt("ActionID");
        // ApiClient.fetchList reads only zid, actionId, sourceId and actionParam, so a later
        // change made to an alias alone, such as url or query, does not reach that request.
        sourceId = listId = url = source = moduleId = node.getString("SourceID");
        actionParam = query = params = extraParams = node.getString("ActionParam");
        submitDirectly = node.getBoolean("SubmitDirectly");
        uiControl = node.getInt("UIControl");
        title = node.getString("Title");
        iconUrl = node.getString("IconUrl");
        keepHistory = keepInHistory = addToHistory = node.getBoolean("KeepHistory");
        pageType = node.getInt("PageType");
        viewType = node.getInt("ViewType");
        isDefault = node.getBoolean("IsDefault");
    }

    /** The actions listed under a key of a node. */
    public static ArrayList<ActionItem> list(JsonNode node, String key) {
        // Builds a fresh list on every call, in the order the node lists the entries, so callers
        // may add or remove items without affecting anyone else.
        ArrayList<ActionItem> items = new ArrayList<ActionItem>();
        for (JsonNode item : node.getList(key)) {
            items.add(new ActionItem(item));
        }
        return items;
    }
}
