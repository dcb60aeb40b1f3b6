/*
 * Shows a full-screen web view of the server's image page for the source ID in the intent, with a
 * hidden Controls panel stacked above it in a FrameLayout. The chrome client, page client and
 * touch listeners are all given the activity, and reach the source ID through getSourceId. The
 * controls hold a list of two action rows, drawn by ViewerMenuAdapter, and a close button.
 */
package cn.ralrotra.client3350328;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CloseClickListener;
import unnamed.ControlClickListener;
import unnamed.ViewerMenuAdapter;
import unnamed.UrlConfig;
import unnamed.ViewerChromeClient;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerTouchListener;
import unnamed.ViewerWebClient;

/**
 * The full image viewer: the server's page of the images of a source (extra SourceID), with its
 * loading progress. A touch shows the controls (Home, save, close), which a tap on them hides.
 */
public class ImageViewerActivity extends Activity {
    /** The viewer's controls, shown on a touch. */
    public static class Controls extends LinearLayout {
        public Controls(Context context) {
            super(context);
            setOrientation(VERTICAL);
            // Controls start hidden, so the page is all that shows until a touch.
            setVisibility(GONE);
        }

        public void show() {
            setVisibility(VISIBLE);
        }

        public void toggle() {
            // Flips between visible and gone; a tap while shown hides the panel.
            setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
        }
    }

    public Controls controls;
    private String sourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.appManager.addActivity(this);
        sourceId = getIntent().getStringExtra("SourceID");
        WebView webView = new WebView(this);
        webView.setWebChromeClient(new ViewerChromeClient(this));
        webView.setWebViewClient(new ViewerWebClient(this));
        webView.setOnTouchListener(new ViewerFocusTouchListener(this));
        FrameLayout root = new FrameLayout(this);
        root.addView(webView);
        root.setOnTouchListener(new ViewerTouchListener(this));
        controls = new Controls(this);
        ArrayList<ActionItem> rows = new ArrayList<ActionItem>();
        // Each row carries only its action type; no other field is set here.
        for (int type : new int[] {100, 105}) {
            ActionItem row = new ActionItem();
            row.type = type;
            rows.add(row);
        }
        ListView menu = new ListView(this);
        menu.setAdapter(new ViewerMenuAdapter(this, this, rows));
        controls.addView(menu);
        Button close = new Button(this);
        close.setText(R.string.close);
        close.setOnClickListener(new CloseClickListener(this));
        controls.addView(close);
        controls.setOnClickListener(new ControlClickListener(this));
        // Added after the web view, so the controls are drawn above the page.
        root.addView(controls);
        setContentView(root);
        // The source ID is concatenated directly after SourceID=, following the base URL, the
        // fixed path and the configured extension.
        webView.loadUrl(UrlConfig.getBaseUrl(this, "") + "/weshop/img/WsImageView." + UrlConfig.extension + "?SourceID=" + sourceId);
    }

    public static String getSourceId(ImageViewerActivity activity) {
        return activity.sourceId;
    }
}
