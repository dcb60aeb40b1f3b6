/*
 * Runs after a ContentLoader succeeds. It appends the page's html to webcontent, then calls
 * HtmlLoader's run directly, so rendering of the whole buffer happens on this same thread.
 */
package unnamed;

/** A page of the article has come: it joins the pages shown, and the web view shows them all. */
final class ContentLoadedRunnable implements Runnable {
    private final ContentLoader loader;

    ContentLoadedRunnable(ContentLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.view.webcontent.append(loader.view.contentshowInfo.html);
        new HtmlLoader(loader.view).run();
    }
}
