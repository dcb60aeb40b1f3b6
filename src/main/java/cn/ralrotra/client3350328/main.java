/*
 * Builds the launcher screen in code, a title over a list, and on creation fetches the home JSON
 * on a background thread behind a loading dialog. A successful status hands the node to show(),
 * which stores the link source ids, opens the web mode screen when the home names a URL, and fills
 * the list and the shared menu rows on the UI thread; a failure goes to PlaybackHelper.showError.
 * Row taps run the matching ActionItem, a RELOAD extra on a new intent fetches again, and back
 * calls the app manager's exit.
 */
package cn.ralrotra.client3350328;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AdvInfo;
import unnamed.HttpClient;
import unnamed.JsonNode;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.PlaybackHelper;
import unnamed.UrlConfig;
import unnamed.WebModeInfo;

/**
 * The launcher: loads the app's home from its server and lists the actions it offers; a tap
 * runs one. The home's menu rows are kept for the side menu of the other screens.
 */
public class main extends Activity {
    /** The side menu's rows, as the home gave them. */
    public static ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();

    /**
     * Holds the loaded actions in the same order as the adapter's titles, so a row's position
     * indexes its ActionItem.
     */
    private final ArrayList<ActionItem> items = new ArrayList<ActionItem>();
    private ArrayAdapter<String> adapter;

    /**
     * Kept as a field so the same runnable can both run now and be stored as
     * PlaybackHelper.lastLoad; each run shows its own dialog and starts a fresh thread.
     */
    private final Runnable loader = new Runnable() {
        public void run() {
            final LoadingDialog dialog = LoadingDialog.create(main.this);
            dialog.show();
            new Thread(new Runnable() {
                public void run() {
                    try {
                        JsonNode home = HttpClient.request(main.this, UrlConfig.getBaseUrl(main.this, "")
                                + "/weshop/index/WsHome." + UrlConfig.extension, 0, true, false);
                        LoadResult status = new LoadResult(home.getField("StatusInfo"));
                        if (status.success)
                            show(home);
                        else
                            PlaybackHelper.showError(main.this, status.message, status);
                    } catch (Exception e) {
                        PlaybackHelper.showError(main.this, getString(R.string.load_fail), null);
                    }
                    dialog.dismiss();
                }
            }).start();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.appManager.addActivity(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.zhuiapp);
        title.setTextSize(20);
        title.setPadding(16, 16, 16, 16);
        column.addView(title);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Because items and the adapter are refilled together on the UI thread, position 2
                // here is the third title shown.
                PlaybackHelper.runAction(main.this, items.get(position), null);
            }
        });
        column.addView(list);
        setContentView(column);
        load();
    }

    private void load() {
        PlaybackHelper.lastLoad = loader;
        loader.run();
    }

    /**
     * Runs on the loader's worker thread: parsing and starting the web screen happen here, while
     * every change to views and lists is posted to the UI thread.
     */
    private void show(JsonNode home) {
        final ArrayList<ActionItem> loaded = ActionItem.list(home, "Items");
        final ArrayList<ActionItem> menu = ActionItem.list(home, "Menu");
        MyApplication.firstLinkSourceId = home.getString("FirstLinkSourceID");
        MyApplication.secondLinkSourceId = home.getString("SecondLinkSourceID");
        // A non-empty Url opens the web mode screen on top, but the list below is still filled.
        if (home.getField("WebMode").getString("Url").length() > 0) {
            startActivity(new Intent(this, HtmlModeActivity.class).putExtra("WebModeInfo", new WebModeInfo(home.getField("WebMode")))
                    .putExtra("advInfo", new AdvInfo(home.getField("Adv"))));
        }
        runOnUiThread(new Runnable() {
            public void run() {
                // The static list is replaced, not cleared, so an already built menu keeps the
                // rows it was given.
                menuItems = menu;
                items.clear();
                items.addAll(loaded);
                adapter.clear();
                for (ActionItem item : loaded)
                    adapter.add(item.title);
            }
        });
    }

    /** Home buttons come back here with CLEAR_TOP|SINGLE_TOP; RELOAD asks for the home again. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so a later getIntent returns this intent rather than the one that created the
        // activity.
        setIntent(intent);
        if (intent.getBooleanExtra("RELOAD", false))
            load();
    }

    /** Whether a service of the app, named by its class, is running. */
    public static boolean isServiceRunning(Context context, String className) {
        // Compares the full class name exactly, across every running service the system reports.
        for (ActivityManager.RunningServiceInfo service : ((ActivityManager) context.getSystemService(ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(className))
                return true;
        }
        return false;
    }

    /** Back on the home closes the whole app. */
    @Override
    public void onBackPressed() {
        MyApplication.appManager.exit();
    }
}
