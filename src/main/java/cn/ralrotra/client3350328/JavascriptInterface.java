/*
 * Parses the JSON string a page passes, wraps it in an ActionItem and hands it to PlaybackHelper
 * with the HTML mode activity and a null third argument.
 */
package cn.ralrotra.client3350328;

import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.JsonNode;
import unnamed.PlaybackHelper;

/** The HTML mode's bridge "zhuievent": a page hands the app an action (its JSON) to run. */
public final class JavascriptInterface {
    private final HtmlModeActivity activity;

    public JavascriptInterface(HtmlModeActivity activity) {
        this.activity = activity;
    }

    /**
     * Only annotated methods can be called from page script on API 17 and later; malformed JSON
     * makes the JSONObject constructor throw.
     */
    @android.webkit.JavascriptInterface
    public void runAction(String action) throws Exception {
        PlaybackHelper.runAction(activity, new ActionItem(new JsonNode(new JSONObject(action))), null);
    }
}
