/*
 * Parses a module page from StatusInfo, Html, BackgroundImage, BackgroundColor and Modules.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module (portal) page: server HTML, or, when html is empty, native modules (one button an
 * action) on a background colour (0: none) or image (empty: none).
 */
public final class ModulePage implements Serializable {
    public LoadResult status, result;
    public String html, backgroundImage;
    public int backgroundColor;
    public ArrayList<ActionItem> modules;

    public ModulePage(JsonNode node) {
        // status and result point to the same LoadResult, so a change made through either field
        // shows in both.
        status = result = new LoadResult(node.getField("StatusInfo"));
        html = node.getString("Html");
        backgroundImage = node.getString("BackgroundImage");
        // An empty BackgroundColor gives 0. Any other text goes to Color.parseColor, which throws
        // IllegalArgumentException on text it cannot parse.
        backgroundColor = node.getString("BackgroundColor").length() == 0 ? 0 : Color.parseColor(node.getString("BackgroundColor"));
        modules = ActionItem.list(node, "Modules");
    }
}
