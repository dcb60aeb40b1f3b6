/*
 * Has a single constant, which HtmlWebViewClient compares against.
 */
package unnamed;

/** The kinds of app link: a group of the server's actions. */
public enum LinkType {
    ACTIONGROUP
}
