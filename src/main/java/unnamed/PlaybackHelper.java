/*
 * Every entry point funnels into runAction. It first stores a retry closure in the static lastLoad
 * and fills in fallbacks for type and actionParam. It then either starts the loading task for that
 * type or builds an Intent for an activity. showError reads lastLoad, so its retry row reruns
 * whichever action runAction last started.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import cn.ralrotra.client3350328.AlbumActivity;
import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.FileListActivity;
import cn.ralrotra.client3350328.MediaPlayerActivity;
import cn.ralrotra.client3350328.MyCouponActivity;
import cn.ralrotra.client3350328.PaylistActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.WeShopArgueActivity;
import cn.ralrotra.client3350328.WeShopPayActivity;
import cn.ralrotra.client3350328.view.CListGMapView;

/**
 * Runs the server's actions, and shows what a failed load says.
 */
public final class PlaybackHelper {
    /** The load that the error dialog's retry row runs again. */
    public static Runnable lastLoad;

    /**
     * Private constructor; only the static methods are used.
     */
    private PlaybackHelper() {
    }

    /**
     * Opens the screen of an action: favourites (type 232), an item (20), the user centre (260),
     * a personal centre (200009), friends' news (241), a shop's home (200010), a content page (10,
     * or 230 an item's rich-text detail) or a module page (12) through the task that loads it; the
     * album (15, its pictures in actionParam), the file list (17, the folder in sourceId), the media
     * player (18), an order's dispute (245), the user's coupons (250), the pay list
     * (290), an order's payment (291) and a Google map of a list (11, viewType 7) in
     * their activities; any
     * other in a new BaseActivity. The screen opens for a result when started from an
     * activity, and kept out of the back stack unless the action keeps history. The error dialog's
 * retry runs the same open again.
     */
    public static void runAction(final Context context, final ActionItem item, final String plusParams) {
        // Stored before anything else runs. It captures the same item object, which the next two
        // steps may change.
        lastLoad = new Runnable() {
            public void run() {
                runAction(context, item, plusParams);
            }
        };
        // A type of 0 falls back to actionType, so callers may set either field. The fallback is
        // written back into the item itself.
        if (item.type == 0)
            item.type = item.actionType;
        // An empty actionParam is replaced by extraParams, again written into the item, so both
        // the retry and the intent see the replacement.
        if (item.actionParam.length() == 0)
            item.actionParam = item.extraParams;
        // 1 for an Activity context and 0 otherwise; this value is passed to every task below.
        int mode = context instanceof Activity ? 1 : 0;
        // Each task branch returns right after starting, so only one branch runs and no Intent is
        // built.
        if (item.type == 232) {
            new FavListTask(context, item, mode, null, null, null).execute();
            return;
        }
        if (item.type == 20) {
            new ItemDetailTask(context, item, mode, null, null, null).execute();
            return;
        }
        if (item.type == 200009) {
            new HomePageLoadTask(context, item, mode, null, null, null).execute();
            return;
        }
        if (item.type == 241) {
            new FriendDynamicTask(context, item, mode, null, null, null).execute();
            return;
        }
        if (item.type == 260) {
            new ActionLaunchTask(context, item, plusParams, mode, null, null, null).execute();
            return;
        }
        if (item.type == 200010) {
            new ShopHomeLoadTask(context, item, mode, null, null, null).execute();
            return;
        }
        // These two tasks are given an empty string in place of a null plusParams, while the type
        // 260 task gets plusParams unchanged.
        if (item.type == 10 || item.type == 230) {
            new HtmlPageLoadTask(context, item, plusParams == null ? "" : plusParams, mode, null, null, null).execute();
            return;
        }
        if (item.type == 12) {
            new ModulePageTask(context, item, plusParams == null ? "" : plusParams, mode, null, null, null).execute();
            return;
        }
        // Type 11 opens the map only with viewType 7. Any other type, or 11 with another view
        // type, falls through to BaseActivity.
        Class<?> screen = item.type == 15 ? AlbumActivity.class : item.type == 17 ? FileListActivity.class
                : item.type == 18 ? MediaPlayerActivity.class : item.type == 245 ? WeShopArgueActivity.class
                : item.type == 250 ? MyCouponActivity.class : item.type == 290 ? PaylistActivity.class
                : item.type == 291 ? WeShopPayActivity.class : item.type == 11 && item.viewType == 7 ? CListGMapView.class : BaseActivity.class;
        Intent intent = new Intent(context, screen);
        // The picture list is split on commas; for example, "a.jpg,b.jpg" gives two entries.
        if (item.type == 15)
            intent.putExtra("piclist", item.actionParam.split(","));
        // isExtends is true for every dedicated screen and false only for the BaseActivity
        // fallback.
        intent.putExtra("isExtends", screen != BaseActivity.class);
        intent.putExtra("ActionItem", item);
        intent.putExtra("ZID", item.zid);
        intent.putExtra("ActionID", item.actionId);
        intent.putExtra("SourceID", item.sourceId);
        intent.putExtra("ActionParam", item.actionParam);
        // setFlags replaces the intent's flags, but none have been set before this point.
        if (!item.keepHistory)
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // An Activity gets the result back under a fixed request code. Any other context needs
        // NEW_TASK to start an activity at all.
        if (context instanceof Activity)
            ((Activity) context).startActivityForResult(intent, 60234);
        else
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Forwards unchanged to runAction, as do the other aliases below. Each of them therefore also
     * replaces lastLoad.
     */
    public static void perform(Context context, ActionItem item, String plusParams) {
        runAction(context, item, plusParams);
    }

    public static void open(Context context, ActionItem item, String plusParams) {
        runAction(context, item, plusParams);
    }

    public static void doAction(Context context, ActionItem item, String plusParams) {
        runAction(context, item, plusParams);
    }

    public static void launchAction(Context context, ActionItem item, String plusParams) {
        runAction(context, item, plusParams);
    }

    /** runAction as the order screens call it; the container and callbacks are not needed. */
    public static void play(Context context, ActionItem item, Object container, ActionCallback onFinish, ResultCallback onResult) {
        // plusParams is always null on this path.
        runAction(context, item, null);
    }

    public static void playAction(Context context, ActionItem item, String plusParams) {
        runAction(context, item, plusParams);
    }

    public static void handleAction(Context context, ActionItem item, String plusParams) {
        runAction(context, item, plusParams);
    }

    public static void startAction(Context context, ActionItem item, String plusParams) {
        runAction(context, item, plusParams);
    }

    public static void openAction(Context context, ActionItem item, String plusParams) {
        runAction(context, item, plusParams);
    }

    public static void performAction(Context context, ActionItem item, String plusParams) {
        runAction(context, item, plusParams);
    }

    /**
     * Shows a failed load: the message, then the status's actions, then retry unless the status
     * forbids it, then close. It may be called from any thread.
     */
    public static void showError(final Activity activity, final String message, final LoadResult status) {
        // The dialog is built inside the posted runnable because AlertDialog must be created on
        // the UI thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // A null status gives no extra actions and allows retry.
                final ArrayList<ActionItem> actions = status == null ? new ArrayList<ActionItem>() : status.actions;
                final boolean retry = status == null || !status.noRetry;
                ArrayList<String> labels = new ArrayList<String>();
                for (ActionItem action : actions) {
                    labels.add(action.title);
                }
                if (retry)
                    labels.add(activity.getString(R.string.retry));
                // Rows go actions, then retry, then close. For example, two actions with retry
                // give indexes 0 and 1 for the actions, 2 for retry and 3 for close.
                labels.add(activity.getString(R.string.close));
                new AlertDialog.Builder(activity).setTitle(message)
                        .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Indexes are decoded to mirror that layout. Close, the last row,
                                // matches no branch and just lets the dialog dismiss. lastLoad is
                                // null only if runAction has never run.
                                if (which < actions.size())
                                    runAction(activity, actions.get(which), null);
                                else if (which == actions.size() && retry && lastLoad != null)
                                    lastLoad.run();
                            }
                        }).show();
            }
        });
    }

    /**
     * Forwards unchanged to showError, as launch does below.
     */
    public static void showMessage(Activity activity, String message, LoadResult status) {
        showError(activity, message, status);
    }

    public static void launch(Activity activity, String message, LoadResult status) {
        showError(activity, message, status);
    }
}
