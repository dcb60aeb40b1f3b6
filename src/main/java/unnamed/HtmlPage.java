/*
 * Parses a content page's JSON answer; missing keys give empty strings, a zero pageCount and an
 * empty detail, never null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A content page: its status, title, one page of its HTML out of pageCount, the web address it
 * stands for (empty if none), and the detail that the weibo (content) and person (items) pages
 * show.
 */
public final class HtmlPage implements Serializable {
    public LoadResult status, result;
    public String title, html, webUrl;
    public int pageCount;
    public Detail detail;

    public HtmlPage(JsonNode node) {
        // status and result are one object, so a change made through either shows in both.
        status = result = new LoadResult(node.getField("StatusInfo"));
        title = node.getString("Title");
        html = node.getString("Html");
        webUrl = node.getString("WebUrl");
        pageCount = node.getInt("PageCount");
        detail = new Detail(node.getField("Detail"));
    }

    public static final class Detail implements Serializable {
        public String content;
        public ArrayList<String> items = new ArrayList<String>();

        Detail(JsonNode node) {
            content = node.getString("Content");
            // Only each item's Text string is kept; a missing Items array leaves the list empty.
            for (JsonNode item : node.getList("Items")) {
                items.add(item.getString("Text"));
            }
        }
    }
}
