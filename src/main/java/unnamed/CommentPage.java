/*
 * Adds nothing of its own; all parsing is done by CommentListResult's constructor.
 */
package unnamed;

/** A CommentListResult under the name the own/all toggle reads. */
public final class CommentPage extends CommentListResult {
    CommentPage(JsonNode node) {
        super(node);
    }
}
