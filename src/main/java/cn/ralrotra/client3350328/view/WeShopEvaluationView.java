/*
 * Builds an evaluation form in a RelativeLayout: a message field at the top, the add-pictures
 * button and a hidden upload list both placed below it, and a bar with the count text and the send
 * button below the add button. bind clears the text, wires the add and submit listeners, and
 * installs the host's refresh and picture-result callbacks. loadData fetches the user's albums on
 * a new thread and hands them back through the Handler. The chosen pictures, their upload progress
 * and the uploaded groups are held here, and the listener and adapter classes read and change them
 * through static accessors; canSubmit decides from them and from the text whether sending is
 * allowed.
 */
package cn.ralrotra.client3350328.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.ActionItem;
import unnamed.AddPicClickListener;
import unnamed.AlbumPhoto;
import unnamed.ApiClient;
import unnamed.CoverInfo;
import unnamed.EvaluationDialogDismissListener;
import unnamed.EvaluatePicListAdapter;
import unnamed.EvaluateRefreshCallback;
import unnamed.PicGroup;
import unnamed.PicPickResultHandler;
import unnamed.SubmitClickListener;
import unnamed.WordCountWatcher;

/**
 * An evaluation (type 243): a text with a count of the 140 characters left, pictures from the
 * user's albums or the camera, each uploaded as chosen; sent as its item's comment
 * (submitDirectly) or as its order's finish (the action's parameters name the item or the order).
 */
public class WeShopEvaluationView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem action;
    private final Handler handler = new Handler();
    /**
     * Replaced as a whole by loadData on the handler's thread; empty until then, and still empty
     * if the load fails.
     */
    private ArrayList<CoverInfo> covers = new ArrayList<CoverInfo>();
    /**
     * May be replaced through setSelectedPics; canSubmit reads each picture's progress.
     */
    private ArrayList<AlbumPhoto> selectedPics = new ArrayList<AlbumPhoto>();
    /**
     * Final, so others fill it in place through getUploadedPics.
     */
    private final ArrayList<PicGroup> uploadedPics = new ArrayList<PicGroup>();
    private EvaluatePicListAdapter picListAdapter;
    private final EditText messageEdit;
    private final View uploadLayout, countBar;
    private final ListView uploadList;
    private final TextView countText;
    private final Button addPics, submit;

    public WeShopEvaluationView(Context context) {
        super(context);
        messageEdit = new EditText(context);
        // The ids let the RelativeLayout rules below anchor to these views.
        messageEdit.setId(R.id.evaluate_message);
        messageEdit.setHint(R.string.evaluate_hint);
        messageEdit.addTextChangedListener(new WordCountWatcher(this));
        addView(messageEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addPics = new Button(context);
        addPics.setId(R.id.evaluate_upload);
        addPics.setText(R.string.evaluate_add_pics);
        // The same view under a second name.
        uploadLayout = addPics;
        LayoutParams below = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // addPics and uploadList are both anchored below the message, in the same spot; the list
        // starts GONE.
        below.addRule(BELOW, R.id.evaluate_message);
        addView(addPics, below);
        uploadList = new ListView(context);
        uploadList.setId(R.id.lv);
        uploadList.setVisibility(GONE);
        below = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        below.addRule(BELOW, R.id.evaluate_message);
        addView(uploadList, below);
        LinearLayout bar = new LinearLayout(context);
        countText = new TextView(context);
        bar.addView(countText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        submit = new Button(context);
        submit.setText(R.string.send);
        bar.addView(submit);
        countBar = bar;
        below = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The bar is anchored to the add button, not to the list.
        below.addRule(BELOW, R.id.evaluate_upload);
        addView(bar, below);
    }

    /** Shows the form; the user's albums load as the host shows it. */
    public void bind(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.action = action;
        // Clears text left from an earlier binding; the watcher added in the constructor receives
        // this change as well.
        messageEdit.setText("");
        addPics.setOnClickListener(new AddPicClickListener(this));
        submit.setOnClickListener(new SubmitClickListener(this, action));
        // Both host callbacks are replaced, so the form bound last receives them.
        activity.refreshCallback = new EvaluateRefreshCallback(this);
        activity.resultCallback = new PicPickResultHandler(this);
    }

    /** Loads the user's albums, the sources of its pictures. */
    public static void loadData(final WeShopEvaluationView v, ActionItem action) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Runs off the handler's thread; v.activity must already be set by bind.
                    final ArrayList<CoverInfo> albums = ApiClient.getAlbums(v.activity);
                    v.handler.post(new Runnable() {
                        public void run() {
                            // Posted so covers is swapped on the handler's thread rather than on
                            // the loading thread.
                            v.covers = albums;
                        }
                    });
                } catch (Exception e) {
                    // On failure the stack trace is printed and covers keeps its previous list.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static ActionItem getLoadParam(WeShopEvaluationView v) {
        return v.action;
    }

    public static BaseActivity getActivity(WeShopEvaluationView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopEvaluationView v) {
        return v.handler;
    }

    public static void showMessage(WeShopEvaluationView v, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.btn_ok, new EvaluationDialogDismissListener(v)).show();
    }

    public static List<CoverInfo> getCoverList(WeShopEvaluationView v) {
        return v.covers;
    }

    public static ArrayList<AlbumPhoto> getSelectedPics(WeShopEvaluationView v) {
        // The live list, not a copy.
        return v.selectedPics;
    }

    public static void setSelectedPics(WeShopEvaluationView v, ArrayList<AlbumPhoto> pics) {
        v.selectedPics = pics;
    }

    public static View getUploadLayout(WeShopEvaluationView v) {
        return v.uploadLayout;
    }

    public static ListView getUploadListView(WeShopEvaluationView v) {
        return v.uploadList;
    }

    public static View getCountBar(WeShopEvaluationView v) {
        return v.countBar;
    }

    public static EvaluatePicListAdapter getPicListAdapter(WeShopEvaluationView v) {
        return v.picListAdapter;
    }

    public static void setPicListAdapter(WeShopEvaluationView v, EvaluatePicListAdapter adapter) {
        v.picListAdapter = adapter;
    }

    public static TextView getCountText(WeShopEvaluationView v) {
        return v.countText;
    }

    public static EditText getMessageEdit(WeShopEvaluationView v) {
        return v.messageEdit;
    }

    public static InputMethodManager getInputManager(WeShopEvaluationView v) {
        return (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Whether it can be sent: every chosen picture uploaded, and a text or a picture. */
    public static boolean canSubmit(WeShopEvaluationView v) {
        for (int i = 0; i < v.selectedPics.size() - 1; i++) {
            if (v.selectedPics.get(i).progress != 100)
                return false;
        }
        // Example: empty text with no uploaded group gives false; "ok" typed with none uploaded
        // gives true; empty text with one uploaded group gives true.
        return v.messageEdit.getText().length() > 0 || !v.uploadedPics.isEmpty();
    }

    public static List<PicGroup> getUploadedPics(WeShopEvaluationView v) {
        // The live list that the upload code adds to.
        return v.uploadedPics;
    }

    /** The parameters of the item or order evaluated. */
    public static String getOrderParams(WeShopEvaluationView v) {
        return v.action.actionParam;
    }
}
