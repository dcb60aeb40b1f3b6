/*
 * Builds an item page in code as one vertical column inside a ScrollView, and exposes its views
 * and state through static accessors that the listener and task classes use to act on it. The
 * constructor lays out every view and wires every click listener. setData then fills those views
 * from a DetailPageData, starts the gallery's auto-scroll thread and the featured-image load, and
 * installs the page's hooks on the host activity. setData must therefore run before any listener
 * that reads the activity or detail. Three tab views share the end of the column, and setTab shows
 * one at a time.
 */
package cn.ralrotra.client3350328.view;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.component.MyRange;
import unnamed.ActionClickListener;
import unnamed.ActionItem;
import unnamed.GalleryAlbumClickListener;
import unnamed.AutoScrollRunnable;
import unnamed.CommentAdapter;
import unnamed.ConditionalActionClickListener;
import unnamed.ContactClickListener;
import unnamed.DetailLoadTask;
import unnamed.DetailPageData;
import unnamed.CommentsTabClickListener;
import unnamed.DetailToggleClickListener;
import unnamed.FavUserAdapter;
import unnamed.ExpandClickListener;
import unnamed.ExtraLoadTask;
import unnamed.FavClickListener;
import unnamed.FirstItemClickListener;
import unnamed.FavouritesTabClickListener;
import unnamed.ImageGridAdapter;
import unnamed.FeaturedImageLoadTask;
import unnamed.LoadingDialog;
import unnamed.MobileClickListener;
import unnamed.PicLoadTask;
import unnamed.PicturesClickListener;
import unnamed.PriceChangeListener;
import unnamed.ProfileClickListener;
import unnamed.DetailCommentSendClickListener;
import unnamed.SecondItemClickListener;
import unnamed.ShopTabClickListener;
import unnamed.ShareClickListener;
import unnamed.ShopDetailTouchListener;
import unnamed.ShopHomeClickListener;
import unnamed.ShopIdClickListener;
import unnamed.TaskCancelHandler;
import unnamed.ThirdItemClickListener;

/**
 * An item page: its pictures (a gallery that moves on every three seconds; a tap opens the
 * album), name, price, quantity and total, the favourite icon and count, share and buy; a panel
 * that expands with the head picture, and the rich-text detail; three tabs: the latest comments
 * with the input to comment or reply, the users who keep the item as favourite, the shop's card.
 */
public class WeShopDetailPageView extends ScrollView {
    private BaseActivity activity;
    private ActionItem actionItem;
    private DetailPageData detail;
    /**
     * Created with the view, so runnables posted here run on the thread that built it.
     */
    private final Handler handler = new Handler();
    /**
     * Created in setData; null before.
     */
    private LoadingDialog loadingDialog;
    private final AutoGallery gallery;
    /**
     * touched is set by any touch on the gallery and read through isTouched. collapsed starts true
     * to match the detail panel, which starts GONE. scrollingBack and animating start false and
     * change only through their setters.
     */
    private boolean touched, scrollingBack, animating, collapsed = true;
    private final LinearLayout column, expandView, shopCard;
    private final TextView titleView, priceView, totalPriceText, favCountView, arrowView, emptyTextView, moreButton;
    private final ImageView picHolder, favIcon, featuredImage;
    private final MyRange quantityPicker;
    /**
     * tabs[i] is the view that tabButtons[i] switches to; setTab walks both arrays with one index,
     * so they must keep the same length.
     */
    private final View[] tabs = new View[3];
    private final Button[] tabButtons = new Button[3];
    private final ListView commentListView;
    private final EditText commentInput;
    private final GridView favListView;
    private final LinearLayout favContainer;
    private CommentAdapter commentAdapter;
    private FavUserAdapter favAdapter;
    private String replyPrefix;
    /**
     * Both stay 0 until their setters run.
     */
    private long replyId, replyUserId;
    /**
     * Both task fields stay null until their setters store a task.
     */
    private PicLoadTask picLoadTask;
    private ExtraLoadTask extraLoadTask;

    public WeShopDetailPageView(Context context) {
        super(context);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes a single child, so all content goes into column.
        addView(column);
        gallery = new AutoGallery(context);
        gallery.setOnItemClickListener(new GalleryAlbumClickListener(this));
        gallery.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                touched = true;
                // Returning false leaves the touch unconsumed, so the gallery still flings and
                // reports item clicks; the listener only records that a touch happened.
                return false;
            }
        });
        column.addView(gallery);
        titleView = new TextView(context);
        column.addView(titleView);
        priceView = new TextView(context);
        column.addView(priceView);
        // row() adds each row to column at once, so rows appear in call order, between the views
        // added directly.
        LinearLayout row = row();
        quantityPicker = new MyRange(context);
        quantityPicker.setOnChange(new PriceChangeListener(this));
        row.addView(quantityPicker);
        totalPriceText = new TextView(context);
        row.addView(totalPriceText);
        row = row();
        favIcon = new ImageView(context);
        favIcon.setOnClickListener(new FavClickListener(this));
        row.addView(favIcon);
        favCountView = new TextView(context);
        row.addView(favCountView);
        button(row, R.string.share).setOnClickListener(new ShareClickListener(this));
        button(row, R.string.item_buy).setOnClickListener(new ConditionalActionClickListener(this));
        row = row();
        // The whole row toggles the panel, not only the arrow text.
        row.setOnClickListener(new ExpandClickListener(this));
        arrowView = new TextView(context);
        arrowView.setText(R.string.item_more);
        row.addView(arrowView);
        button(row, R.string.item_detail).setOnClickListener(new DetailToggleClickListener(this));
        expandView = new LinearLayout(context);
        // Starts hidden, matching collapsed = true.
        expandView.setVisibility(GONE);
        picHolder = new ImageView(context);
        picHolder.setAdjustViewBounds(true);
        picHolder.setOnClickListener(new PicturesClickListener(this));
        expandView.addView(picHolder);
        // Added right after the toggle row, so the panel opens directly beneath it.
        column.addView(expandView);

        // The tab button row comes before the three tab views, which are added at the end of the
        // constructor.
        row = row();
        tabButtons[0] = button(row, R.string.item_comments);
        tabButtons[0].setOnClickListener(new CommentsTabClickListener(this));
        tabButtons[1] = button(row, R.string.item_favourites);
        tabButtons[1].setOnClickListener(new FavouritesTabClickListener(this));
        tabButtons[2] = button(row, R.string.item_shop);
        tabButtons[2].setOnClickListener(new ShopTabClickListener(this));

        LinearLayout comments = new LinearLayout(context);
        comments.setOrientation(LinearLayout.VERTICAL);
        commentListView = new ListView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Replacing the height spec with AT_MOST and a very large size makes the ListView
                // measure all its rows rather than one, so inside the ScrollView it takes its full
                // height and the page scrolls as a whole. Shifting right by 2 keeps the size
                // within the bits a MeasureSpec leaves for it, since the top two bits hold the
                // mode.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            }
        };
        comments.addView(commentListView);
        emptyTextView = new TextView(context);
        comments.addView(emptyTextView);
        LinearLayout input = new LinearLayout(context);
        commentInput = new EditText(context);
        commentInput.setHint(R.string.item_comment_hint);
        input.addView(commentInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        button(input, R.string.send).setOnClickListener(new DetailCommentSendClickListener(this));
        comments.addView(input);
        tabs[0] = comments;

        favContainer = new LinearLayout(context);
        favContainer.setOrientation(LinearLayout.VERTICAL);
        favListView = new GridView(context);
        // Six users per grid row; setData shows the more button only past six.
        favListView.setNumColumns(6);
        favContainer.addView(favListView);
        moreButton = new TextView(context);
        moreButton.setText(R.string.menu_more);
        favContainer.addView(moreButton);
        tabs[1] = favContainer;

        shopCard = new LinearLayout(context);
        shopCard.setOrientation(LinearLayout.VERTICAL);
        featuredImage = new ImageView(context);
        shopCard.addView(featuredImage);
        button(shopCard, R.string.shop_enter).setOnClickListener(new ActionClickListener(this));
        button(shopCard, R.string.shop_contact).setOnClickListener(new ContactClickListener(this));
        button(shopCard, R.string.shop_mobile).setOnClickListener(new MobileClickListener(this));
        button(shopCard, R.string.shop_manager).setOnClickListener(new ProfileClickListener(this));
        button(shopCard, R.string.shop_owner).setOnClickListener(new ShopHomeClickListener(this));
        button(shopCard, R.string.shop_home).setOnClickListener(new ShopIdClickListener(this));
        tabs[2] = shopCard;
        // Adding the tabs here puts them last in the column; all three stay visible until setData
        // calls setTab.
        for (View tab : tabs) {
            column.addView(tab);
        }
    }

    /** Shows an item; the page's loads start as the host resumes, and stop as it is destroyed. */
    public void setData(BaseActivity activity, ActionItem actionItem, DetailPageData detail) {
        this.activity = activity;
        this.actionItem = actionItem;
        this.detail = detail;
        loadingDialog = LoadingDialog.create(activity);
        titleView.setText(detail.item.title);
        // "%.2f" always prints two decimals, so 12.5 shows as 12.50 after the symbol.
        // String.format uses the default locale, so the decimal mark can be a comma.
        priceView.setText(detail.item.price.currencySymbol + String.format("%.2f", detail.item.price.value));
        // Runs the picker's own listener once with quantity 1, so the starting total goes through
        // the same path as a later picker change.
        new PriceChangeListener(this).onQuantityChanged(1);
        favIcon.setImageResource(detail.item.favorited ? R.drawable.fav_on : R.drawable.fav_off);
        refreshFavCount(this);
        gallery.setAdapter(new ImageGridAdapter(this, detail.picData.picUrls));
        Thread autoScroll = new Thread(new AutoScrollRunnable(this));
        // A daemon thread does not on its own keep the VM from exiting.
        autoScroll.setDaemon(true);
        autoScroll.start();

        commentAdapter = new CommentAdapter(this, detail.commentInfo.comments);
        commentListView.setAdapter(commentAdapter);
        // Only one branch runs. With no comments the list is hidden and the empty text shows
        // nocomment; otherwise the empty text is hidden.
        if (detail.commentInfo.comments.isEmpty()) {
            commentListView.setVisibility(GONE);
            emptyTextView.setText(R.string.nocomment);
        } else {
            emptyTextView.setVisibility(GONE);
        }
        favAdapter = new FavUserAdapter(this, detail.item.favUsers);
        favListView.setAdapter(favAdapter);
        // The whole favourites content is hidden when no user keeps the item as favourite.
        favContainer.setVisibility(detail.item.favUsers.isEmpty() ? GONE : VISIBLE);
        // Example: favCount 7 shows the more button; 6 or fewer hides it, which is as many as one
        // grid row holds.
        moreButton.setVisibility(detail.item.favCount > 6 ? VISIBLE : GONE);
        // menuItems entry i gets menu[i]. The array has exactly three listeners, hence the
        // Math.min(3, …) bound: five menu items add three buttons, two add two.
        OnClickListener[] menu = {new FirstItemClickListener(this), new SecondItemClickListener(this), new ThirdItemClickListener(this)};
        for (int i = 0; i < Math.min(3, detail.menuItems.size()); i++) {
            Button entry = new Button(activity);
            entry.setText(detail.menuItems.get(i).action.title);
            entry.setOnClickListener(menu[i]);
            // Appended after the six fixed shop buttons.
            shopCard.addView(entry);
        }
        new Thread(new FeaturedImageLoadTask(this)).start();
        // Replaces the container's touch dispatch hook with this page's listener.
        activity.container.setOndispatchTouchEvent(new ShopDetailTouchListener(this));
        // The refresh and cancel hooks replace the host's previous ones, so the page set last owns
        // them.
        activity.refreshCallback = new DetailLoadTask(this, detail);
        activity.cancellable = new TaskCancelHandler(this);
        // A page always opens on the comments tab.
        setTab(0);
    }

    /** Shows tab 0 (comments), 1 (favourites) or 2 (the shop). */
    public void setTab(int tab) {
        // Example: setTab(1) shows favourites and hides comments and shop. Button 1 is disabled
        // while 0 and 2 are enabled, so the current tab cannot be pressed again. A value outside
        // 0..2 hides every tab and enables every button.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setVisibility(i == tab ? VISIBLE : GONE);
            tabButtons[i].setEnabled(i != tab);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        column.addView(row);
        return row;
    }

    /**
     * Adds the button to parent and returns it so the caller can attach a listener.
     */
    private Button button(LinearLayout parent, int text) {
        Button button = new Button(getContext());
        button.setText(text);
        parent.addView(button);
        return button;
    }

    /** The gallery of the item's pictures; the auto-scroll's steps, from any thread, move it on the UI thread. */
    public static final class AutoGallery extends Gallery {
        AutoGallery(Context context) {
            super(context);
        }

        public void scrollToNext() {
            move(1);
        }

        public void scrollToPrevious() {
            move(-1);
        }

        private void move(final int step) {
            // post queues the change on the view's UI thread, so the auto-scroll thread may call
            // scrollToNext; the selection is read when the runnable runs, not when it is queued.
            post(new Runnable() {
                public void run() {
                    int next = getSelectedItemPosition() + step;
                    // No wrap: with 4 pictures and position 3 selected, a step of 1 gives 4, which
                    // is not < 4, so nothing moves; likewise -1 at position 0.
                    if (next >= 0 && next < getCount())
                        setSelection(next);
                }
            });
        }
    }

    public static BaseActivity getActivity(WeShopDetailPageView v) {
        return v.activity;
    }

    public static BaseActivity getBaseActivity(WeShopDetailPageView v) {
        return v.activity;
    }

    public static DetailPageData getDetailResult(WeShopDetailPageView v) {
        return v.detail;
    }

    public static DetailPageData getDetailData(WeShopDetailPageView v) {
        return v.detail;
    }

    public static Handler getHandler(WeShopDetailPageView v) {
        return v.handler;
    }

    public static Handler getUiHandler(WeShopDetailPageView v) {
        return v.handler;
    }

    public static LoadingDialog getLoadingDialog(WeShopDetailPageView v) {
        return v.loadingDialog;
    }

    public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message) {
        // v is not read; the message shows as a short toast over the given activity.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static EditText getCommentInput(WeShopDetailPageView v) {
        return v.commentInput;
    }

    public static EditText getInputText(WeShopDetailPageView v) {
        return v.commentInput;
    }

    public static InputMethodManager getInputManager(WeShopDetailPageView v) {
        return (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static ListView getCommentListView(WeShopDetailPageView v) {
        return v.commentListView;
    }

    public static View getCommentListLayout(WeShopDetailPageView v) {
        return v.commentListView;
    }

    public static View getEmptyLayout(WeShopDetailPageView v) {
        return v.emptyTextView;
    }

    public static TextView getEmptyTextView(WeShopDetailPageView v) {
        return v.emptyTextView;
    }

    public static CommentAdapter getCommentAdapter(WeShopDetailPageView v) {
        return v.commentAdapter;
    }

    public static void setCommentAdapter(WeShopDetailPageView v, CommentAdapter adapter) {
        v.commentAdapter = adapter;
    }

    public static String getReplyPrefix(WeShopDetailPageView v) {
        return v.replyPrefix;
    }

    public static void setReplyPrefix(WeShopDetailPageView v, String prefix) {
        v.replyPrefix = prefix;
    }

    public static long getReplyId(WeShopDetailPageView v) {
        return v.replyId;
    }

    public static void setReplyId(WeShopDetailPageView v, long id) {
        v.replyId = id;
    }

    public static void setReplyCommentId(WeShopDetailPageView v, long id) {
        // Alias: writes the same replyId field.
        setReplyId(v, id);
    }

    public static long getReplyUserId(WeShopDetailPageView v) {
        return v.replyUserId;
    }

    public static void setReplyUserId(WeShopDetailPageView v, long id) {
        v.replyUserId = id;
    }

    public static void setReplyTargetId(WeShopDetailPageView v, long id) {
        // Alias: writes the same replyUserId field.
        setReplyUserId(v, id);
    }

    /** The item that a comment is posted on. */
    public static long getDetailId(WeShopDetailPageView v) {
        // Needs setData to have set detail.
        return v.detail.item.itemId;
    }

    public static View getFavContainer(WeShopDetailPageView v) {
        return v.favContainer;
    }

    public static View getMoreButton(WeShopDetailPageView v) {
        return v.moreButton;
    }

    public static GridView getFavListView(WeShopDetailPageView v) {
        return v.favListView;
    }

    public static ImageView getFavIcon(WeShopDetailPageView v) {
        return v.favIcon;
    }

    public static FavUserAdapter getFavAdapter(WeShopDetailPageView v) {
        return v.favAdapter;
    }

    public static void setFavAdapter(WeShopDetailPageView v, FavUserAdapter adapter) {
        v.favAdapter = adapter;
    }

    public static void refreshFavCount(WeShopDetailPageView v) {
        // Writes favCount as decimal text; must be called again after the count changes, since
        // nothing here watches it.
        v.favCountView.setText(String.valueOf(v.detail.item.favCount));
    }

    public static AutoGallery getGallery(WeShopDetailPageView v) {
        return v.gallery;
    }

    public static void setTouched(WeShopDetailPageView v, boolean touched) {
        v.touched = touched;
    }

    /** Whether the gallery was touched since the auto-scroll's last step. */
    public static boolean isTouched(WeShopDetailPageView v) {
        return v.touched;
    }

    public static boolean isScrollingBack(WeShopDetailPageView v) {
        return v.scrollingBack;
    }

    public static void setScrollingBack(WeShopDetailPageView v, boolean scrollingBack) {
        v.scrollingBack = scrollingBack;
    }

    public static boolean isAnimating(WeShopDetailPageView v) {
        return v.animating;
    }

    public static void setAnimating(WeShopDetailPageView v, boolean animating) {
        v.animating = animating;
    }

    public static boolean isCollapsed(WeShopDetailPageView v) {
        return v.collapsed;
    }

    public static boolean isDetailCollapsed(WeShopDetailPageView v) {
        return v.collapsed;
    }

    public static void setCollapsed(WeShopDetailPageView v, boolean collapsed) {
        v.collapsed = collapsed;
    }

    public static View getExpandView(WeShopDetailPageView v) {
        return v.expandView;
    }

    public static View getDetailPanel(WeShopDetailPageView v) {
        return v.expandView;
    }

    public static View getArrowView(WeShopDetailPageView v) {
        return v.arrowView;
    }

    public static View getToggleArrow(WeShopDetailPageView v) {
        return v.arrowView;
    }

    public static void scrollExpandBy(WeShopDetailPageView v, int dy) {
        // Scrolls the whole page; a positive dy moves the content up.
        v.scrollBy(0, dy);
    }

    public static ActionItem getDetailAction(WeShopDetailPageView v) {
        return v.detail.detailAction;
    }

    public static ActionItem getActionItem(WeShopDetailPageView v) {
        return v.actionItem;
    }

    public static String getSkuId(WeShopDetailPageView v) {
        return v.detail.item.skuId;
    }

    public static MyRange getQuantityView(WeShopDetailPageView v) {
        return v.quantityPicker;
    }

    public static MyRange getQuantityPicker(WeShopDetailPageView v) {
        return v.quantityPicker;
    }

    public static double getUnitPrice(WeShopDetailPageView v) {
        return v.detail.item.price.value;
    }

    public static TextView getTotalPriceText(WeShopDetailPageView v) {
        return v.totalPriceText;
    }

    public static ImageView getPicHolder(WeShopDetailPageView v) {
        return v.picHolder;
    }

    public static ImageView getFeaturedImage(WeShopDetailPageView v) {
        return v.featuredImage;
    }

    public static PicLoadTask getPicLoadTask(WeShopDetailPageView v) {
        return v.picLoadTask;
    }

    public static PicLoadTask getLoadTask(WeShopDetailPageView v) {
        return v.picLoadTask;
    }

    public static void setPicLoadTask(WeShopDetailPageView v, PicLoadTask task) {
        v.picLoadTask = task;
    }

    public static ExtraLoadTask getExtraLoadTask(WeShopDetailPageView v) {
        return v.extraLoadTask;
    }

    public static ExtraLoadTask getExtraTask(WeShopDetailPageView v) {
        return v.extraLoadTask;
    }

    public static void setExtraLoadTask(WeShopDetailPageView v, ExtraLoadTask task) {
        v.extraLoadTask = task;
    }
}
