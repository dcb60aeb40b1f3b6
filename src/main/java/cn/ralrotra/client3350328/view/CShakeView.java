/*
 * Waits for shakes and asks the server what each one found, on a thread of its own. ShakeDetector
 * calls ask on a shake, and ask drops shakes while a request is running. On success it stores the
 * found item in shakeItem and sends message 1 to the ShakeResultHandler; on failure it posts
 * ShakeErrorDialogRunnable. showItem then puts the item's title in the result text and sets its
 * tap listener.
 */
package cn.ralrotra.client3350328.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.ActionItem;
import unnamed.HttpClient;
import unnamed.ImageItem;
import unnamed.JsonNode;
import unnamed.LoadResult;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogRunnable;
import unnamed.ShakeResultHandler;
import unnamed.ShakeViewController;
import unnamed.UrlConfig;

/** Shake the phone: the server's find shows, and a tap on it runs it; nothing found says so. */
public class CShakeView extends LinearLayout {
    private BaseActivity activity;
    private ImageItem shakeItem;
    private ShakeDetector shakeDetector;
    private ShakeResultHandler handler;
    /**
     * volatile because the request thread clears it while later calls to ask read it on another
     * thread.
     */
    private volatile boolean asking;
    private final TextView result;

    public CShakeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView hint = new TextView(context);
        hint.setText(R.string.shake_hint);
        addView(hint);
        result = new TextView(context);
        result.setTextSize(20);
        addView(result);
    }

    /** Listens for shakes. */
    public void bind(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        handler = new ShakeResultHandler(this);
        shakeDetector = new ShakeDetector(activity, new Runnable() {
            public void run() {
                ask();
            }
        });
        // Starting the detector is left to ShakeViewController.
        new ShakeViewController(this).startShake();
    }

    /** Asks the server, on a thread of its own, what this shake found. */
    private void ask() {
        // A shake that comes during a request is dropped rather than queued.
        if (asking)
            return;
        asking = true;
        new Thread(new Runnable() {
            public void run() {
                try {
                    JsonNode answer = HttpClient.request(activity, UrlConfig.getBaseUrl(activity, "") + "/weshop/shake/WsShake." + UrlConfig.extension
                            + "?" + UrlConfig.getCommonParams(activity), 0, false, false);
                    // Success is judged by the StatusInfo field alone. shakeItem is written before
                    // the message is sent, so the handler finds the new item.
                    if (new LoadResult(answer.getField("StatusInfo")).success) {
                        shakeItem = new ImageItem(answer.getField("Item"));
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.post(new ShakeErrorDialogRunnable(CShakeView.this));
                    }
                } catch (Exception e) {
                    // A request or parse failure shows the same error as an unsuccessful status.
                    handler.post(new ShakeErrorDialogRunnable(CShakeView.this));
                }
                // Cleared after either outcome so that the next shake can ask again.
                asking = false;
            }
        }).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The detector stops when the view leaves the window. The null check covers a view that
        // was never bound.
        if (shakeDetector != null)
            shakeDetector.stop();
    }

    /** Shows the find, which a tap runs. */
    public static void showItem(CShakeView v, View.OnClickListener onTap) {
        // Reads shakeItem, so it must be called only after a successful ask has set it.
        v.result.setText(v.shakeItem.title);
        v.result.setOnClickListener(onTap);
    }

    public static BaseActivity getActivity(CShakeView v) {
        return v.activity;
    }

    public static ImageItem getShakeItem(CShakeView v) {
        return v.shakeItem;
    }

    public static ShakeDetector getShakeDetector(CShakeView v) {
        return v.shakeDetector;
    }
}
