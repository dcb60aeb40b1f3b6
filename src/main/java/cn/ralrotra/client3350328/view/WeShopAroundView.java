/*
 * Lists nearby shops page by page under a bar with a category label, a search icon and a keyword
 * field. bind wires the list, the search field and the category popup, then starts the load task
 * on a new thread. The loader reads page, category, keyword and refresh through the static
 * accessors, stores its result with setShopResult and calls onShopsLoaded. onShopsLoaded posts two
 * tasks to the UI thread: one fills the categories, then AroundShopsUpdater shows the shops.
 * Paging depends on page, pageCount, loadedPosition and loading, which the scroll listener and
 * loader read and change through the accessors.
 */
package cn.ralrotra.client3350328.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.ActionItem;
import unnamed.AroundCategoryAdapter;
import unnamed.AroundCategoryClickListener;
import unnamed.AroundScrollListener;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopResult;
import unnamed.AroundShopsLoader;
import unnamed.AroundShopsUpdater;
import unnamed.CityItem;
import unnamed.AroundDialogDismissListener;
import unnamed.ListAdapterConfig;
import unnamed.SearchBoxClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.ShopInfo;

/**
 * The shops nearby (type 280), 10 a page, the next as the list's end shows; a category from the
 * popup, a keyword to search (cleared, all again); a shop opens its detail.
 */
public class WeShopAroundView extends LinearLayout {
    /**
     * Static, so a single popup is shared by every instance; each bind replaces it.
     */
    private static PopupWindow categoryPopup;
    /**
     * Set in bind from the activity's input method service.
     */
    public InputMethodManager inputManager;
    private BaseActivity activity;
    private ActionItem action;
    private final Handler handler = new Handler();
    private CityItem category;
    private final ArrayList<CityItem> categories = new ArrayList<CityItem>();
    private String keyword = "";
    /**
     * Paging starts at page 1; a loadedPosition of -1 means no position has been recorded since
     * the list last started over.
     */
    private int page = 1, pageCount, loadedPosition = -1;
    /**
     * refresh starts true, so the first load starts the list anew rather than adding to it.
     */
    private boolean loading, refresh = true;
    private final AroundShopsLoader loadTask = new AroundShopsLoader(this);
    private AroundShopResult shopResult;
    private final ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();
    private AroundShopAdapter shopAdapter;
    /**
     * Holds the list's latest scroll state, which the scroll listener below writes on every
     * change.
     */
    private final ListAdapterConfig listConfig = new ListAdapterConfig();
    private final TextView categoryLabel;
    private final EditText searchInput;
    private final ImageView searchIcon;
    private final ListView shopList;

    public WeShopAroundView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        categoryLabel = new TextView(context);
        categoryLabel.setText(R.string.around_all);
        categoryLabel.setPadding(16, 16, 16, 16);
        bar.addView(categoryLabel);
        searchIcon = new ImageView(context);
        searchIcon.setImageResource(R.drawable.icon_map);
        bar.addView(searchIcon);
        searchInput = new EditText(context);
        searchInput.setHint(R.string.around_search_hint);
        searchInput.setSingleLine(true);
        // Zero width with weight 1 lets the keyword field fill the bar's width beside the label
        // and icon.
        bar.addView(searchInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bar);
        shopList = new ListView(context);
        addView(shopList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Loads the first page of the shops nearby. */
    public void bind(final BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.action = action;
        inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        final AroundScrollListener scroll = new AroundScrollListener(this);
        shopList.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                listConfig.scrollState = scrollState;
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Scroll events before the first result are dropped, so the scroll listener never
                // runs without a result.
                if (shopResult != null)
                    scroll.onScroll(first, visible, total);
            }
        });
        shopList.setOnItemClickListener(new AroundShopItemClickListener(this));
        searchInput.setOnClickListener(new SearchBoxClickListener(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        ListView popupList = new ListView(activity);
        popupList.setAdapter(new AroundCategoryAdapter(this, activity, categories));
        popupList.setOnItemClickListener(new AroundCategoryClickListener(this));
        // Half the screen wide, e.g. 540 px on a 1080 px screen; the final true makes the popup
        // focusable.
        categoryPopup = new PopupWindow(popupList, activity.screenWidth / 2, LayoutParams.WRAP_CONTENT, true);
        categoryLabel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                categoryPopup.showAsDropDown(categoryLabel);
            }
        });
        // The first load runs with the starting values: page 1, no category, empty keyword,
        // refresh on.
        new Thread(loadTask).start();
    }

    public static BaseActivity getActivity(WeShopAroundView v) {
        return v.activity;
    }

    public static void showError(WeShopAroundView v, BaseActivity activity, String message) {
        // Loading is cleared before the dialog shows, so the next scroll to the end can try again.
        v.loading = false;
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.btn_ok, new AroundDialogDismissListener(v)).show();
    }

    public static ActionItem getAction(WeShopAroundView v) {
        return v.action;
    }

    public static CityItem getCategory(WeShopAroundView v) {
        return v.category;
    }

    public static void setCategory(WeShopAroundView v, CityItem category) {
        v.category = category;
    }

    public static ArrayList<CityItem> getCategories(WeShopAroundView v) {
        return v.categories;
    }

    public static PopupWindow getCategoryPopup() {
        return categoryPopup;
    }

    public static TextView getCategoryLabel(WeShopAroundView v) {
        return v.categoryLabel;
    }

    public static String getKeyword(WeShopAroundView v) {
        return v.keyword;
    }

    public static void setKeyword(WeShopAroundView v, String keyword) {
        v.keyword = keyword;
    }

    public static EditText getSearchInput(WeShopAroundView v) {
        return v.searchInput;
    }

    public static View getSearchIcon(WeShopAroundView v) {
        return v.searchIcon;
    }

    public static int getPage(WeShopAroundView v) {
        return v.page;
    }

    /** Page 1 starts the list again, so its end loads page 2 again. */
    public static void setPage(WeShopAroundView v, int page) {
        v.page = page;
        // Resetting loadedPosition means a position already used for page 2 does not block loading
        // page 2 again in the new list.
        if (page == 1)
            v.loadedPosition = -1;
    }

    public static void nextPage(WeShopAroundView v) {
        // No check against pageCount here; callers must keep the page within range.
        v.page++;
    }

    public static int getPageCount(WeShopAroundView v) {
        return v.pageCount;
    }

    public static void setPageCount(WeShopAroundView v, int pageCount) {
        v.pageCount = pageCount;
    }

    public static int getLoadedPosition(WeShopAroundView v) {
        return v.loadedPosition;
    }

    public static void setLoadedPosition(WeShopAroundView v, int position) {
        v.loadedPosition = position;
    }

    public static boolean isLoading(WeShopAroundView v) {
        return v.loading;
    }

    public static void setLoading(WeShopAroundView v, boolean loading) {
        v.loading = loading;
    }

    /** Whether the page loading starts the list anew (a new category or keyword) rather than adding to it. */
    public static void setRefresh(WeShopAroundView v, boolean refresh) {
        v.refresh = refresh;
    }

    public static Runnable getLoadTask(WeShopAroundView v) {
        return v.loadTask;
    }

    /** Shows the page just loaded, and the categories it brings; called on the loading thread. */
    public static void onShopsLoaded(final WeShopAroundView v) {
        v.handler.post(new Runnable() {
            public void run() {
                // Categories are filled only once, from the first result that brings any; later
                // results leave them unchanged.
                if (v.categories.isEmpty() && v.shopResult.categories.size() > 0)
                    v.categories.addAll(v.shopResult.categories);
            }
        });
        // Handler posts run in order, so the categories are in place before the updater shows the
        // shops.
        v.handler.post(new AroundShopsUpdater(v));
    }

    public static AroundShopResult getShopResult(WeShopAroundView v) {
        return v.shopResult;
    }

    public static void setShopResult(WeShopAroundView v, AroundShopResult result) {
        v.shopResult = result;
    }

    public static ArrayList<ShopInfo> getShops(WeShopAroundView v) {
        return v.shops;
    }

    public static AroundShopAdapter getShopAdapter(WeShopAroundView v) {
        return v.shopAdapter;
    }

    public static void setShopAdapter(WeShopAroundView v, AroundShopAdapter adapter) {
        v.shopAdapter = adapter;
    }

    public static ListView getShopList(WeShopAroundView v) {
        return v.shopList;
    }

    public static ListAdapterConfig getListConfig(WeShopAroundView v) {
        return v.listConfig;
    }
}
