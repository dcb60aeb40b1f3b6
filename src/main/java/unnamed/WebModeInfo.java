package unnamed;

import java.io.Serializable;

/**
 * How the app shows itself in HTML mode: the page, the toolbar or not, full screen (c, alias
 * fullScreen), landscape (d) or portrait (e).
 */
public final class WebModeInfo implements Serializable {
    public String url;
    public boolean showToolbar, fullScreen, c, d, e;

    public WebModeInfo(JsonNode node) {
        url = node.getString("Url");
        showToolbar = node.getBoolean("ShowToolbar");
        fullScreen = c = node.getBoolean("FullScreen");
        d = node.getBoolean("Landscape");
        e = node.getBoolean("Portrait");
    }
}
