/*
 * Sets up the options screen: onCreate reads the "isFromUserInfo" extra, clears the container and
 * adds an OptionListHeader that receives this activity. loadOptions builds the rows and binds them
 * to listView, which this class never assigns, so listView must be set before loadOptions runs.
 */
package cn.ralrotra.client3350328;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.MenuOption;
import unnamed.OptionListAdapter;
import unnamed.OptionListHeader;

/**
 * The options menu: user centre, notification settings, check for update, about, manage account,
 * share the app and, for a user who is logged in, log out (HideAccount leaves out the account rows).
 */
public class OptionListActivity extends BaseActivity {
    /**
     * Public so code outside this class can assign it and read it.
     */
    public ListView listView;
    public boolean shiftMenuIcons, fromUserInfo;
    /**
     * Created in a field initializer, which runs on the thread building the activity, so posted
     * work runs on that thread.
     */
    public final Handler handler = new Handler();
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
        loadingDialog = LoadingDialog.create(this);
        titleView.setText(R.string.menu_options);
        // Drops whatever the container already holds before the header is added.
        container.removeAllViews();
        container.addView(new OptionListHeader(this, this));
    }

    public static void loadOptions(OptionListActivity activity) {
        boolean account = !activity.getIntent().getBooleanExtra("HideAccount", false);
        ArrayList<MenuOption> options = new ArrayList<MenuOption>();
        // Each option carries a number from 1 to 7 that stays the same when rows are left out, so
        // a row is told apart by its number, not its position.
        options.add(new MenuOption(activity, activity.getString(R.string.option_user), 1));
        options.add(new MenuOption(activity, activity.getString(R.string.option_settings), 2));
        options.add(new MenuOption(activity, activity.getString(R.string.option_update), 3));
        options.add(new MenuOption(activity, activity.getString(R.string.option_about), 4));
        if (account)
            options.add(new MenuOption(activity, activity.getString(R.string.account_management_main_titlebar_text), 5));
        options.add(new MenuOption(activity, activity.getString(R.string.option_share), 6));
        // Log out is added only when account rows are shown and the login string is not empty.
        if (account && unnamed.UrlConfig.getLoginString().length() > 0)
            options.add(new MenuOption(activity, activity.getString(R.string.option_logout), 7));
        // True exactly when the account rows are hidden; the adapter receives the activity and can
        // read it.
        activity.shiftMenuIcons = !account;
        activity.listView.setAdapter(new OptionListAdapter(activity, activity, options));
    }

    public static LoadingDialog getLoadingDialog(OptionListActivity activity) {
        return activity.loadingDialog;
    }
}
