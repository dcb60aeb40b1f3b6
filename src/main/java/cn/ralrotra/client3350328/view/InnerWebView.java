/*
 * A WebView with JavaScript on that routes page loads, chrome events and downloads to helper
 * classes, each given this view. It keeps a stack of shown pages for the back path and the
 * ValueCallback that a page's file chooser left pending. open installs a result callback on the
 * host that answers that callback with the picked file, then loads the action's url.
 */
package cn.ralrotra.client3350328.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Stack;

import cn.ralrotra.client3350328.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.DownloadPromptListener;
import unnamed.HistoryEntry;
import unnamed.InnerWebViewClient;
import unnamed.UploadChromeClient;

/**
 * The embedded browser: it keeps the pages it showed, hands app links to the app, asks before a
 * download, and lets a page upload a file that the user picks.
 */
public class InnerWebView extends WebView {
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
    public String OrgTitle = "";
    public Activity context;
    /**
     * Set while a file upload waits and cleared once it is answered, so one pick answers one
     * request.
     */
    public ValueCallback mUploadMessage;

    public InnerWebView(Context context) {
        super(context);
        // The context must be an Activity; anything else makes the cast throw ClassCastException.
        this.context = (Activity) context;
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new InnerWebViewClient(this));
        setWebChromeClient(new UploadChromeClient(this, new WebChromeClient()));
        setDownloadListener(new DownloadPromptListener(this));
    }

    /** Shows the web page that an action names by its url, and takes the file a page asked for. */
    public void open(BaseActivity activity, ActionItem item) {
        activity.resultCallback = new ActivityResultCallback() {
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Only request code 1 with an upload pending is handled; other results pass by. A
                // pick that returns no data answers the page with null.
                if (requestCode == 1 && mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(data == null ? null : data.getData());
                    mUploadMessage = null;
                }
            }
        };
        loadUrl(item.url);
    }
}
