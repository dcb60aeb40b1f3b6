/*
 * Parses one page of comments into a status, paging data and the comments. paging and items are
 * second names for the same objects.
 */
package unnamed;

import java.util.ArrayList;

/** A page of comments: its status, where it stands (pageInfo, alias paging) and its comments (alias items). */
public class CommentListResult {
    public LoadResult status;
    public PageInfo pageInfo, paging;
    /**
     * items is initialised from comments in the same declaration, so both name one list and the
     * constructor's adds show through both.
     */
    public ArrayList<CommentItem> comments = new ArrayList<CommentItem>(), items = comments;

    CommentListResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        pageInfo = paging = new PageInfo(node.getField("PageInfo"));
        for (JsonNode comment : node.getList("Comments")) {
            comments.add(new CommentItem(comment));
        }
    }

    public static final class PageInfo {
        public int pageIndex, pageCount;

        /**
         * Both values are copied as read. Nothing here checks that pageIndex lies below pageCount.
         */
        PageInfo(JsonNode node) {
            pageIndex = node.getInt("PageIndex");
            pageCount = node.getInt("PageCount");
        }
    }
}
