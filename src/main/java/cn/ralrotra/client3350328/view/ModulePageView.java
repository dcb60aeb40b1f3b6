/*
 * Shows a module page, either as server HTML in a WebView or as native modules in a ModuleLayout
 * stacked over it in a FrameLayout. setup stores the page and runs ModulePageUpdateTask at once on
 * the calling thread. reload shows the progress dialog and runs ModulePageLoadTask on a new
 * thread. That task reports back through showPage, which posts the update task to the main looper,
 * or through finishRefresh or showResultDialog. loading, pageData and the dialog are shared with
 * these tasks through the static accessors.
 */
package cn.ralrotra.client3350328.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.component.ModuleLayout;
import unnamed.ActionItem;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageChoiceListener;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageLoadTask;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageReloadCallback;
import unnamed.ModulePageUpdateTask;
import unnamed.ModulePageWebViewClient;

/**
 * A module (portal) page: the server's HTML in a web view, or its native modules on its
 * background. It loads anew when the host reloads.
 */
public class ModulePageView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem action;
    private ModulePage pageData;
    private boolean loading;
    private Dialog progressDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One task object is made here and reused by every reload.
     */
    private final Runnable loadTask = new ModulePageLoadTask(this);
    private final WebView webView;
    private final ModuleLayout moduleLayout;

    public ModulePageView(Context context) {
        super(context);
        webView = new WebView(context);
        // Network images are blocked in this web view.
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(new ModulePageWebViewClient(this));
        webView.setDownloadListener(new ModulePageDownloadListener(this));
        addView(webView);
        moduleLayout = new ModuleLayout(context);
        // Added after the web view, so the module layout lies over it in the frame.
        addView(moduleLayout);
    }

    /** Shows a loaded module page and has the host pass this its events. */
    public void setup(BaseActivity activity, ActionItem action, ModulePage page) {
        this.activity = activity;
        this.action = action;
        pageData = page;
        progressDialog = LoadingDialog.create(activity);
        activity.refreshCallback = new ModulePageRefreshCallback(this);
        activity.loadCallback = new ModulePageReloadCallback(this);
        // Runs directly, so the page passed in is shown before setup returns.
        new ModulePageUpdateTask(this).run();
    }

    /** A failed load: its actions, then retry unless the status says there is no more. */
    public void showResultDialog(BaseActivity activity, LoadResult status) {
        // loading and the progress dialog are cleared before the choice is offered.
        loading = false;
        progressDialog.dismiss();
        ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
        for (ActionItem item : status.actions) {
            labels.add(item.title);
        }
        // The server's actions come first, and retry is added only while noMorePages is false.
        if (!status.noMorePages)
            labels.add(activity.getString(R.string.retry));
        CharSequence[] items = labels.toArray(new CharSequence[0]);
        // Builds and shows the dialog directly, with no post, so it is meant for the main thread.
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new ModulePageChoiceListener(this, status, activity, items)).show();
    }

    /** Loads the page anew. */
    public static void reload(ModulePageView v) {
        v.progressDialog.show();
        // Each reload starts a new thread, but all of them run the same loadTask.
        new Thread(v.loadTask).start();
    }

    /** From the loading thread: the page shows. */
    public static void showPage(ModulePageView v) {
        // Safe to call from the loading thread, because the update runs on the main looper.
        v.handler.post(new ModulePageUpdateTask(v));
    }

    /** A load has ended: the loading dialog goes. */
    public static void finishRefresh(ModulePageView v) {
        v.progressDialog.dismiss();
    }

    public static BaseActivity getHostActivity(ModulePageView v) {
        return v.activity;
    }

    public static boolean isLoading(ModulePageView v) {
        return v.loading;
    }

    public static void setLoading(ModulePageView v, boolean loading) {
        v.loading = loading;
    }

    public static ModulePage getPageData(ModulePageView v) {
        return v.pageData;
    }

    public static void setPageData(ModulePageView v, ModulePage page) {
        v.pageData = page;
    }

    public static String getModuleId(ModulePageView v) {
        return v.action.moduleId;
    }

    /** The page's own parameters. */
    public static String getPageNumber(ModulePageView v) {
        // Returns the action's actionParam, which holds the page's own parameters.
        return v.action.actionParam;
    }

    public static Handler getResultHandler(ModulePageView v) {
        return v.handler;
    }

    /**
     * Returns the same main-looper handler as getResultHandler.
     */
    public static Handler getErrorHandler(ModulePageView v) {
        return v.handler;
    }

    public static Dialog getProgressDialog(ModulePageView v) {
        return v.progressDialog;
    }

    public static Runnable getLoadTask(ModulePageView v) {
        return v.loadTask;
    }

    public static View getContentView(ModulePageView v) {
        return v.moduleLayout;
    }

    public static WebView getWebView(ModulePageView v) {
        return v.webView;
    }

    public static ModuleLayout getModuleLayout(ModulePageView v) {
        return v.moduleLayout;
    }
}
