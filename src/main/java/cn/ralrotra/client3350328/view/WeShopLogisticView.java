/*
 * Shows an order's parcels as buttons and the tracking list of the parcel that is chosen. bind
 * creates an empty adapter, shows a loading dialog and fetches the parcel list on a plain thread.
 * Then, on the view's handler, it either reports a failure or opens the first parcel through the
 * same click listener the buttons use. Each listener gets the full type list and its own type, and
 * works through the static accessors: the dialog, the adapter, the date format, the stored year,
 * month and day, the days label and the button container.
 */
package cn.ralrotra.client3350328.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticClickListener;
import unnamed.LogisticDialogDismissListener;
import unnamed.LogisticResponse;

/**
 * An order's parcel tracks (type 244): its parcels to pick from, the dated steps of the one picked
 * and the time since its last step.
 */
public class WeShopLogisticView extends LinearLayout {
    private BaseActivity activity;
    private Dialog loadingDialog;
    private final Handler handler = new Handler();
    private LogisticAdapter adapter;
    /**
     * Parses or prints times as four-digit year, month, day, hours, minutes and seconds, using the
     * device's default locale and time zone.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Set and read only through the static accessors; nothing in this class fills them.
     */
    private int year, month, day;
    private final LinearLayout typeContainer;
    private final TextView daysLabel;
    private final ListView list;

    public WeShopLogisticView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        typeContainer = new LinearLayout(context);
        addView(typeContainer);
        daysLabel = new TextView(context);
        addView(daysLabel);
        list = new ListView(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Loads the order's parcels, then the track of the first. */
    public void bind(final BaseActivity activity, final ActionItem action) {
        this.activity = activity;
        // Starts with an empty list, so the list view has an adapter before any track arrives.
        adapter = new LogisticAdapter(this, activity, new ArrayList());
        list.setAdapter(adapter);
        loadingDialog = LoadingDialog.create(activity);
        loadingDialog.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    final LogisticResponse response = ApiClient.getLogistics(activity, action.actionParam);
                    handler.post(new Runnable() {
                        public void run() {
                            // A successful answer with no parcels is handled like a failure: the
                            // dialog closes and the server's message shows.
                            if (!response.status.success || response.data.types.isEmpty()) {
                                loadingDialog.dismiss();
                                showMessage(WeShopLogisticView.this, activity, response.status.message);
                            } else {
                                // Calling onClick with a null view reuses the button path for the
                                // first parcel; the loading dialog is not dismissed in this
                                // branch.
                                new LogisticClickListener(WeShopLogisticView.this, response.data.types, response.data.types.get(0)).onClick(null);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                }
            }
        }).start();
    }

    /** A button a parcel; the one picked shows pressed. */
    public void showLogisticTypes(List<ActionItem> types, android.view.ViewGroup container) {
        // Cleared first, so each call leaves exactly one button per type, in list order.
        container.removeAllViews();
        for (ActionItem type : types) {
            Button button = new Button(activity);
            button.setText(type.title);
            // The selected type's button is disabled, so it cannot be picked again; with no types
            // the container stays empty.
            button.setEnabled(!type.selected);
            button.setOnClickListener(new LogisticClickListener(this, types, type));
            container.addView(button);
        }
    }

    public static BaseActivity getActivity(WeShopLogisticView v) {
        return v.activity;
    }

    public static Context getContext(WeShopLogisticView v) {
        // Unlike the inherited getContext, this returns the activity stored by bind, or null
        // before bind runs.
        return v.activity;
    }

    public static Dialog getLoadingDialog(WeShopLogisticView v) {
        return v.loadingDialog;
    }

    public static Handler getUiHandler(WeShopLogisticView v) {
        return v.handler;
    }

    public static Handler getHandler(WeShopLogisticView v) {
        // Returns the same handler as getUiHandler.
        return v.handler;
    }

    public static LogisticAdapter getAdapter(WeShopLogisticView v) {
        return v.adapter;
    }

    public static DateFormat getDateFormat(WeShopLogisticView v) {
        return v.dateFormat;
    }

    public static int getYear(WeShopLogisticView v) {
        return v.year;
    }

    public static void setYear(WeShopLogisticView v, int year) {
        v.year = year;
    }

    public static int getMonth(WeShopLogisticView v) {
        return v.month;
    }

    public static void setMonth(WeShopLogisticView v, int month) {
        v.month = month;
    }

    public static int getDay(WeShopLogisticView v) {
        return v.day;
    }

    public static void setDay(WeShopLogisticView v, int day) {
        v.day = day;
    }

    public static TextView getDaysLabel(WeShopLogisticView v) {
        return v.daysLabel;
    }

    public static android.view.ViewGroup getTypeContainer(WeShopLogisticView v) {
        return v.typeContainer;
    }

    public static void showMessage(WeShopLogisticView v, Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.btn_ok, new LogisticDialogDismissListener(v)).show();
    }
}
