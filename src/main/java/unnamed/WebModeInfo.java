/*
 * Reads the HTML mode settings from a JSON node: the page Url and four flags. It is Serializable,
 * so an instance can be passed in an Intent extra.
 */
package unnamed;

import java.io.Serializable;

/**
 * How the app shows itself in HTML mode: the page, the toolbar or not, full screen, landscape
 * or portrait.
 */
public final class WebModeInfo implements Serializable {
    public String url;
    public boolean showToolbar, fullScreen, landscape, portrait;

    public WebModeInfo(JsonNode node) {
        url = node.getString("Url");
        showToolbar = node.getBoolean("ShowToolbar");
        fullScreen = node.getBoolean("FullScreen");
        landscape = node.getBoolean("Landscape");
        portrait = node.getBoolean("Portrait");
    }
}
