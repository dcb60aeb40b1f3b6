/*
 * Reads a paged article in an InnerWebView, with a draggable handle and a row of buttons beside
 * it. init puts the first page's HTML in webcontent, reads settings from the "htmlshow"
 * preferences, installs the host's refresh, load and menu callbacks, and runs HtmlLoader to show
 * the page. forward and refresh start ContentLoader on new threads behind a progress dialog, and
 * CurrentPage and Refresh tell it what to fetch. showActionDialog reports a failed load. getHtml
 * wraps webcontent in a style block built from NightMode and the stored text size and image
 * settings.
 */
package cn.ralrotra.client3350328.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Stack;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ContentBackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentInfoAction;
import unnamed.ContentLoader;
import unnamed.ContentMenuBinder;
import unnamed.DialogShowRunnable;
import unnamed.ForwardClickListener;
import unnamed.HistoryEntry;
import unnamed.HtmlLoader;
import unnamed.HtmlPage;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenInBrowserListener;
import unnamed.RefreshClickListener;
import unnamed.ReloadAction;
import unnamed.ShareActionListener;
import unnamed.ShowImgToggleListener;
import unnamed.SwipeTouchListener;
import unnamed.TextSizeMenuListener;

/**
 * An article in a web view, a page at a time: forward loads the next page after the ones shown,
 * back returns through what was shown, refresh asks for the article anew. A handle that can be
 * dragged up and down (a tap on it goes back) carries the toolbar; the options menu holds the
 * reading options, kept in the preferences "htmlshow".
 */
public class ContentShowView extends RelativeLayout {
    public BaseActivity context;
    public Runnable loadContent;
    public boolean loading, NightMode, canscroll, change;
    /**
     * CurrentPage counts from 1, and forward never takes it past contentshowInfo.pageCount.
     */
    public int CurrentPage = 1, screenwidth, screenHeight, webviewtool_y;
    public StringBuilder webcontent;
    public SharedPreferences prefs;
    public HtmlPage contentshowInfo;
    public ActionItem showItem;
    /**
     * Refresh is a string flag, "0" by default and "1" once refresh() has run. OrgURL holds the
     * page's web address as given, and webUrl holds the same address, or null when it is empty.
     */
    public String url, NavID = "", Refresh = "0", OrgURL, webUrl;
    public Dialog progressDialog;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final InnerWebView webView;
    public final Stack<HistoryEntry> historyback;
    public Menu mMenu;
    public AlertDialog dialog;
    public final LinearLayout menu;
    private final TextView handle;

    public ContentShowView(Context context) {
        super(context);
        webView = new InnerWebView(context);
        // This is the web view's own stack object, not a copy, so entries pushed there are the
        // ones back pops.
        historyback = webView.historyback;
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        handle = new TextView(context);
        handle.setText("≡");
        handle.setTextSize(24);
        handle.setPadding(16, 8, 16, 8);
        // The generated id lets the button row be placed to the right of the handle.
        handle.setId(View.generateViewId());
        // SwipeTouchListener handles both drags and taps on the handle.
        handle.setOnTouchListener(new SwipeTouchListener(this));
        addView(handle);
        menu = new LinearLayout(context);
        LayoutParams menuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        menuParams.addRule(RIGHT_OF, handle.getId());
        addView(menu, menuParams);
    }

    /** Shows the first page of an article and has the host pass this its events. */
    public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
        context = activity;
        showItem = item;
        contentshowInfo = page;
        url = item.sourceId;
        OrgURL = page.webUrl;
        webUrl = page.webUrl.length() > 0 ? page.webUrl : null;
        // 40 pixels are taken off the host's screen width.
        screenwidth = activity.screenWidth - 40;
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        prefs = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        // Night mode is off when it was never stored.
        NightMode = prefs.getBoolean("NightMode", false);
        progressDialog = LoadingDialog.create(activity);
        loadContent = new ContentLoader(this);
        // getHtml wraps this buffer, starting from the first page's HTML.
        webcontent = new StringBuilder(page.html);
        // Replaces the activity the web view took in its constructor with the host passed here.
        webView.context = activity;
        addButton(R.string.back, new ContentBackClickListener(this));
        addButton(R.string.forward, new ForwardClickListener(this));
        addButton(R.string.refresh, new RefreshClickListener(this));
        addButton(R.string.share, new ShareActionListener(this, item, page));
        addButton(R.string.options, new OnClickListener() {
            public void onClick(View v) {
                context.openOptionsMenu();
            }
        });
        // The host calls these for its refresh and load events and to build its options menu.
        activity.refreshCallback = new ContentInfoAction(this);
        activity.loadCallback = new ReloadAction(this);
        activity.menuBinder = new ContentMenuBinder(this);
        // Runs directly on the calling thread, unlike the loads started by forward and refresh.
        new HtmlLoader(this).run();
    }

    private void addButton(int text, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        menu.addView(button);
    }

    /** A failed page, from the loading thread: its actions, then retry unless the status forbids it. */
    public void showActionDialog(BaseActivity activity, LoadResult result) {
        // loading is cleared at once, before the dialog is even shown.
        loading = false;
        ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
        for (ActionItem action : result.actions) {
            labels.add(action.title);
        }
        // Retry comes last, after the server's actions, unless noRetry is set.
        // ActionItemClickListener gets the same labels array, so it can tell which entry was
        // chosen.
        if (!result.noRetry)
            labels.add(activity.getString(R.string.retry));
        CharSequence[] items = labels.toArray(new CharSequence[0]);
        // The dialog is built on the calling thread, and showing it is posted to the main looper
        // through DialogShowRunnable.
        mHandler.post(new DialogShowRunnable(this, new AlertDialog.Builder(activity).setTitle(result.message)
                .setItems(items, new ActionItemClickListener(this, result, activity, items))));
    }

    /** The pages shown so far, in the reading options of the preferences. */
    public String getHtml() {
        // The preference holds a style resource id, not a size. Small maps to 14px, Medium to 18px
        // and anything else to 22px; a stored TextAppearance_Large, for example, gives 22px.
        int textSize = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
        String size = textSize == android.R.style.TextAppearance_Small ? "14px" : textSize == android.R.style.TextAppearance_Medium ? "18px" : "22px";
        // Night mode adds a black background with grey text. A ShowImg of 0 hides every img
        // element; 1 is the default and shows them.
        return "<html><head><style>body{font-size:" + size + (NightMode ? ";background:#000;color:#aaa" : "") + "}"
                + (prefs.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "") + "</style></head><body>" + webcontent + "</body></html>";
    }

    public void back() {
        // Pops the shared stack before the web view goes back. With an empty stack, pop throws
        // EmptyStackException.
        historyback.pop();
        webView.goBack();
    }

    /** The next page of the article, after the ones shown. */
    public void forward() {
        // Does nothing on the last page: for a 3-page article, forward on page 3 is ignored.
        if (CurrentPage < contentshowInfo.pageCount) {
            CurrentPage++;
            progressDialog.show();
            new Thread(loadContent).start();
        }
    }

    /** The article anew from its first page. */
    public void refresh() {
        CurrentPage = 1;
        // Marks the load as a refresh for ContentLoader to read.
        Refresh = "1";
        progressDialog.show();
        new Thread(loadContent).start();
    }

    /** The reading options, each titled by what it will do; the browser only for a page with a web address. */
    public void reloadMenu(boolean hasOrgUrl) {
        // The menu is rebuilt from nothing each time, so every title follows the current settings.
        mMenu.clear();
        // Each toggle is titled by the state it switches to: in night mode the entry offers day
        // mode.
        mMenu.add(NightMode ? R.string.str_comment_obdaymode : R.string.str_comment_obnightmode).setOnMenuItemClickListener(new NightModeToggleListener(this));
        // NoOptimize defaults to 0, and the title offers the other setting, as with night mode.
        mMenu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.str_comment_disableoptimize : R.string.str_comment_enableoptimize)
                .setOnMenuItemClickListener(new NoOptimizeToggleListener(this));
        // With ShowImg 0 the entry offers to turn images on; with the default 1 it offers to turn
        // them off.
        mMenu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.str_comment_imgon : R.string.str_comment_imgoff).setOnMenuItemClickListener(new ShowImgToggleListener(this));
        mMenu.add(R.string.str_comment_txtSizeset).setOnMenuItemClickListener(new TextSizeMenuListener(this));
        if (hasOrgUrl)
            mMenu.add(R.string.open_in_browser).setOnMenuItemClickListener(new OpenInBrowserListener(this));
        mMenu.add(R.string.close).setOnMenuItemClickListener(new CloseMenuListener(this));
    }
}
