/*
 * Forwards page-load progress to a wrapped WebChromeClient and declares openFileChooser in three
 * signatures with empty bodies. No other callback is forwarded, so the rest keep WebChromeClient's
 * default behaviour.
 */
package cn.ralrotra.client3350328;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A page's chrome that passes its progress on to another, and on which a page's file choosers
 * arrive: openFileChooser in its three forms, which the subclasses fill.
 */
public class MyWebChromeClient extends WebChromeClient {
    /**
     * onProgressChanged calls this without a null check, so a null here throws on the first
     * progress update.
     */
    private final WebChromeClient wrapped;

    public MyWebChromeClient(WebChromeClient wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        wrapped.onProgressChanged(view, newProgress);
    }

    public void openFileChooser(ValueCallback uploadMessage, String acceptType, String capture) {
    }

    public void openFileChooser(ValueCallback uploadMessage, String acceptType) {
    }

    public void openFileChooser(ValueCallback uploadMessage) {
    }
}
