/*
 * Parses an action page's JSON node entirely in its constructor. It reads the status from
 * StatusInfo, four strings, the header action, every entry of Images and the Share group. Nothing
 * is fetched later, so every field is set once the constructor returns.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An action page: its header (avatar and an action), the text of its check box, its images, its
 * share actions, and the parameter that its actions carry.
 */
public final class ActionPage {
    public LoadResult status;
    public String title, param, avatarUrl, checkText;
    public ActionItem action;
    /**
     * Initialised here so that the constructor's loop only has to append to it.
     */
    public ArrayList<ActionImage> images = new ArrayList<ActionImage>();
    public ActionGroup share;

    public ActionPage(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        title = node.getString("Title");
        param = node.getString("Param");
        avatarUrl = node.getString("AvatarUrl");
        checkText = node.getString("CheckText");
        action = new ActionItem(node.getField("Action"));
        for (JsonNode image : node.getList("Images")) {
            images.add(new ActionImage(image));
        }
        share = new ActionGroup(node.getField("Share"));
    }
}
