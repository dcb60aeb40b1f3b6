/*
 * Builds the page's rows once in the constructor; bind() then fetches the action page on a
 * background thread behind a loading dialog and posts the result back through a main-thread
 * Handler. A successful page fills the title, avatar, header action, check box label, image strip
 * and share button. A failed status opens a dialog of the status's actions plus retry and close,
 * and an exception shows a load error with this loader stored as PlaybackHelper.lastLoad. Sending
 * builds a query from the page's parameter and the text and check box pairs, then reports the
 * outcome as a toast.
 */
package cn.ralrotra.client3350328.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.ActionCheckBoxRow;
import unnamed.ActionDialogClickListener;
import unnamed.ActionHeaderRow;
import unnamed.ActionImage;
import unnamed.ActionImageClickListener;
import unnamed.ActionInputRow;
import unnamed.ActionItem;
import unnamed.ActionPage;
import unnamed.ActionShareClickListener;
import unnamed.ActionTextPair;
import unnamed.ApiClient;
import unnamed.CharLimitWatcher;
import unnamed.HttpClient;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.PlaybackHelper;
import unnamed.UrlConfig;

/**
 * An action page: a header with the page's action, a text of at most 140 characters to send (its
 * counter turns red past them, and such a text is not sent), a check box sent along, the page's
 * images (a tap shows one) and its share button.
 */
public class ActionView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem action;
    /**
     * Null until a page has loaded; send() reads its param, and getPageInfo hands it to code
     * outside the class.
     */
    private ActionPage pageInfo;
    private Dialog progressDialog;
    /**
     * Bound to the main looper so the worker threads can post view changes back to the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ActionHeaderRow header;
    private final ActionInputRow input;
    private final ActionCheckBoxRow check;
    private final LinearLayout images;
    private final Button share;
    private final Runnable loadRunnable = new Runnable() {
        public void run() {
            try {
                // The request runs on the thread bind() starts, with the action's source id and
                // the common parameters in the query.
                final ActionPage page = new ActionPage(HttpClient.request(activity, UrlConfig.getBaseUrl(activity, "") + "/weshop/action/WsActionPage."
                        + UrlConfig.extension + "?SourceID=" + action.sourceId + UrlConfig.getCommonParams(activity), 0, true, false));
                handler.post(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                        if (page.status.success)
                            show(page);
                        else
                            showStatus(page.status);
                    }
                });
            } catch (final Exception e) {
                handler.post(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                        // Only an exception stores the loader for PlaybackHelper; a failed status
                        // goes to showStatus instead.
                        PlaybackHelper.lastLoad = loadRunnable;
                        PlaybackHelper.showError(activity, activity.getString(R.string.load_fail), null);
                    }
                });
            }
        }
    };

    public ActionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        header = new ActionHeaderRow(this, context);
        addView(header);
        input = new ActionInputRow(this, context);
        // The watcher is given the input row, whose counter colour send() later reads as the
        // over-limit signal.
        input.inputEdit.addTextChangedListener(new CharLimitWatcher(this, input));
        input.sendButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                send();
            }
        });
        addView(input);
        check = new ActionCheckBoxRow(this, context);
        addView(check);
        images = new LinearLayout(context);
        addView(images);
        share = new Button(context);
        share.setText(R.string.share);
        addView(share);
    }

    /** Loads the page that an action names by its source id. */
    public void bind(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.action = action;
        // Each bind creates a new dialog, replacing the field that the load's posted callbacks
        // dismiss.
        progressDialog = LoadingDialog.create(activity);
        progressDialog.show();
        new Thread(loadRunnable).start();
    }

    private void show(final ActionPage page) {
        pageInfo = page;
        activity.titleView.setText(page.title);
        // One size serves the avatar and every page image: a 1080-pixel-wide screen gives 180 by
        // 180.
        int size = activity.screenWidth / 6;
        activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, page.avatarUrl, size, size), header.avatarView, activity.defaultImage, size, size, null, 0);
        header.actionButton.setText(page.action.title);
        header.actionButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The page's param goes with the header action to PlaybackHelper.runAction.
                performAction(ActionView.this, activity, page.action, page.param);
            }
        });
        check.checkBox.setText(page.checkText);
        images.removeAllViews();
        for (ActionImage image : page.images) {
            ImageView view = new ImageView(getContext());
            // Page images are addressed by source id through getImageUrl, unlike the avatar, whose
            // URL is built from the page's avatarUrl.
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, image.sourceId, size, size), view, activity.defaultImage, size, size, null, 0);
            view.setOnClickListener(new ActionImageClickListener(this, image));
            images.addView(view, new LayoutParams(size, size));
        }
        // The click listener is attached even while the button is hidden for an empty action list.
        share.setVisibility(page.share.actions.isEmpty() ? GONE : VISIBLE);
        share.setOnClickListener(new ActionShareClickListener(this, page.share));
    }

    /** A failed load: its actions, then retry unless the status hides it, then close. */
    private void showStatus(LoadResult status) {
        ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
        for (ActionItem item : status.actions) {
            labels.add(item.title);
        }
        // Labels go in a fixed order, the status's actions, then retry, then close, and the same
        // array is handed to the listener along with the status.
        if (!status.hideRetry)
            labels.add(activity.getString(R.string.retry));
        labels.add(activity.getString(R.string.close));
        CharSequence[] items = labels.toArray(new CharSequence[0]);
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new ActionDialogClickListener(this, status, items)).show();
    }

    /** Sends the text, with the check box, to the page; an empty text or one past the limit is refused. */
    private void send() {
        final String text = input.inputEdit.getText().toString();
        // The limit is read from the counter's colour, not from the text length, so it holds only
        // while CharLimitWatcher sets that colour to exactly Color.RED past the limit.
        if (text.length() == 0 || input.countText.getCurrentTextColor() == Color.RED) {
            Toast.makeText(activity, text.length() == 0 ? R.string.send_empty : R.string.send_too_long, Toast.LENGTH_SHORT).show();
            return;
        }
        final ArrayList<ActionTextPair> pairs = new ArrayList<ActionTextPair>();
        pairs.add(new ActionTextPair(this, "Text", text));
        pairs.add(new ActionTextPair(this, "Checked", check.checkBox.isChecked() ? "1" : "0"));
        new Thread(new Runnable() {
            public void run() {
                String message;
                boolean sent = false;
                try {
                    StringBuilder url = new StringBuilder(UrlConfig.getBaseUrl(activity, "") + "/weshop/action/WsActionSend." + UrlConfig.extension
                            + "?SourceID=" + action.sourceId + "&" + pageInfo.param);
                    for (ActionTextPair pair : pairs) {
                        // Each pair value is URL-encoded as UTF-8, so a text such as a b&c is sent
                        // as a+b%26c; the check box goes as Checked=1 or Checked=0.
                        url.append('&').append(pair.key).append('=').append(URLEncoder.encode(pair.value, "UTF-8"));
                    }
                    LoadResult status = new LoadResult(HttpClient.request(activity, url + UrlConfig.getCommonParams(activity), 0, false, false).getField("StatusInfo"));
                    sent = status.success;
                    message = sent ? activity.getString(R.string.send_done) : status.message;
                } catch (Exception e) {
                    message = e.getMessage();
                }
                final String shown = message;
                // The text is cleared only on success, so after a failed send it stays in place
                // for another try.
                final boolean clear = sent;
                handler.post(new Runnable() {
                    public void run() {
                        if (clear)
                            input.inputEdit.setText("");
                        Toast.makeText(activity, shown, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    /** Runs one of the page's actions with the page's parameter. */
    public static void performAction(ActionView v, BaseActivity activity, ActionItem item, String param) {
        PlaybackHelper.runAction(activity, item, param);
    }

    /**
     * Static accessors like this one expose private state to code outside the class, which
     * otherwise cannot reach these fields.
     */
    public static BaseActivity getActivity(ActionView v) {
        return v.activity;
    }

    public static Dialog getProgressDialog(ActionView v) {
        return v.progressDialog;
    }

    public static Runnable getLoadRunnable(ActionView v) {
        return v.loadRunnable;
    }

    public static ActionPage getPageInfo(ActionView v) {
        return v.pageInfo;
    }
}
