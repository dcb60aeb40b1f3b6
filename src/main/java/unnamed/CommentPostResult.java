/*
 * Parses a post reply. The Comment field is always parsed into a CommentItem, even when the status
 * reports failure.
 */
package unnamed;

/** The server's answer to a posted comment: its status and the comment as kept. */
public final class CommentPostResult {
    public LoadResult status;
    public CommentItem comment;

    CommentPostResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        comment = new CommentItem(node.getField("Comment"));
    }
}
