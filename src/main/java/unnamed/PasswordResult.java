/*
 * Keeps only the status block of the answer and ignores every other field.
 */
package unnamed;

/** The server's answer to a password change. */
final class PasswordResult {
    LoadResult status;

    PasswordResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
    }
}
