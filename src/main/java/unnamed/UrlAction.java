/*
 * Holds how a link is handled, each value stored under two names. The constructor sets both names
 * at once, so a pair matches only until one of them is assigned alone.
 */
package unnamed;

/**
 * What a link in a page means: a web page to load in place (openInWebView, alias isWebLink), or
 * an app link of a type whose target is value (alias target).
 */
public final class UrlAction {
    public boolean openInWebView, isWebLink;
    public LinkType linkType, type;
    public String value, target;

    UrlAction(boolean openInWebView, LinkType linkType, String value) {
        this.openInWebView = isWebLink = openInWebView;
        this.linkType = type = linkType;
        this.value = target = value;
    }
}
