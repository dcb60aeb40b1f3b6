/*
 * Builds one host activity that reads the intent's extras, assembles a title bar, a content
 * container and the side menu bar, and then places a single screen view in the container. The
 * screen is chosen by which extra is present or by the action's type and viewType. Screens talk
 * back through public fields: they set callbacks, which the lifecycle overrides run only when
 * non-null, and they update the title bar through bindResult, showInfo and similar methods. The
 * menu slide is shared between selectItem, MenuSlideTask, animateStep and setAnimating through
 * selectedItem and the menu bar's horizontal translation.
 */
package cn.ralrotra.client3350328;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import java.util.ArrayList;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3350328.component.LayoutRelative;
import cn.ralrotra.client3350328.view.ActionView;
import cn.ralrotra.client3350328.view.BaseMenuBar;
import cn.ralrotra.client3350328.view.CListFullView;
import cn.ralrotra.client3350328.view.CListMapView;
import cn.ralrotra.client3350328.view.CShakeView;
import cn.ralrotra.client3350328.view.CommodityDetailPageView;
import cn.ralrotra.client3350328.view.ContentShowView;
import cn.ralrotra.client3350328.view.InnerWebView;
import cn.ralrotra.client3350328.view.ModulePageView;
import cn.ralrotra.client3350328.view.PersonDetailPageView;
import cn.ralrotra.client3350328.view.WeShopCartView;
import cn.ralrotra.client3350328.view.WeShopCommentListView;
import cn.ralrotra.client3350328.view.WeShopDetailPageView;
import cn.ralrotra.client3350328.view.WeShopOrderCartView;
import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;
import cn.ralrotra.client3350328.view.WeShopFriendDynamicView;
import cn.ralrotra.client3350328.view.WeShopMessageHistroyListView;
import cn.ralrotra.client3350328.view.WeShopPersonalCenterView;
import cn.ralrotra.client3350328.view.WeShopUserInfoView;
import cn.ralrotra.client3350328.view.WeShopLoginView;
import cn.ralrotra.client3350328.view.WeShopAroundDetailView;
import cn.ralrotra.client3350328.view.WeShopAroundView;
import cn.ralrotra.client3350328.view.WeShopEvaluationView;
import cn.ralrotra.client3350328.view.WeShopAlbumView;
import cn.ralrotra.client3350328.view.WeShopFinishView;
import cn.ralrotra.client3350328.view.WeShopLogisticView;
import cn.ralrotra.client3350328.view.WeShopMyOrderView;
import cn.ralrotra.client3350328.view.WeShopOrderDetailPage;
import cn.ralrotra.client3350328.view.WeShopShopHomeView;
import cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client3350328.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client3350328.view.WeShopReceiverAddressMgtView;
import cn.ralrotra.client3350328.view.WeShopSelectCityView;
import cn.ralrotra.client3350328.view.WeiboDetailPageView;
import cn.ralrotra.client3350328.view.CListGalleryView;
import cn.ralrotra.client3350328.view.CListGridImgTxtView;
import cn.ralrotra.client3350328.view.CListGridView;
import cn.ralrotra.client3350328.view.CListView;
import cn.ralrotra.client3350328.view.MListView;
import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.ActivityTouchListener;
import unnamed.AlbumPhoto;
import unnamed.AvatarResult;
import unnamed.ApiClient;
import unnamed.Cancellable;
import unnamed.CityItem;
import unnamed.CityListResult;
import unnamed.ContentMenuBinder;
import unnamed.DynamicListResult;
import unnamed.HomePageData;
import unnamed.CoverInfo;
import unnamed.DetailPageData;
import unnamed.FavListResult;
import unnamed.HeaderView;
import unnamed.HtmlPage;
import unnamed.ImageLoader;
import unnamed.IndexClickListener;
import unnamed.LoadCallback;
import unnamed.MapViewPauseHandler;
import unnamed.MapViewStateRestorer;
import unnamed.ModulePage;
import unnamed.OrderGroup;
import unnamed.MenuSlideTask;
import unnamed.ReceiverAddress;
import unnamed.ReceiverInfo;
import unnamed.RefreshCallback;
import unnamed.ResultCallback;
import unnamed.SaveStateCallback;
import unnamed.ShopHomeResult;
import unnamed.ShopInfo;

/**
 * The host of every screen: a title bar, the container that shows the screen the intent asks
 * for, and the side menu. The screen registers its callbacks here; the host passes results, the
 * back key, resume, saving and destruction on to them. With isExtends a subclass fills the
 * container itself. The whole is the sliding layout: a swipe to the right, or the menu button,
 * slides the side menu in.
 */
public class BaseActivity extends Activity {
    /**
     * The screen's parent; show adds every screen here, and subclasses such as the login and
     * account screens clear it and add their own view.
     */
    public LayoutRelative container;
    public TextView titleView;
    public BaseMenuBar menuBar;
    public LayoutRelative menuLayout, slidingLayout;
    public ImageLoader imageLoader;
    /** What an image shows until it has loaded (imageCache: the same). */
    public Bitmap defaultImage, imageCache;
    /**
     * Width of the display in pixels, read once in onCreate; it is both the requested picture
     * width and the distance the side menu slides.
     */
    public int screenWidth;
    /** What the sliding layout shows: 0 the side menu, 1 the screen. */
    private int selectedItem = 1;

    /**
     * Each callback stays null until a screen sets it, and every method that uses one checks for
     * null first, so a screen sets only the ones it needs.
     */
    public RefreshCallback refreshCallback;
    public LoadCallback loadCallback;
    public ActivityResultCallback resultCallback;
    /**
     * Given the back key's code only when the side menu is hidden; see onKeyDown.
     */
    public ResultCallback keyCallback;
    public ActionCallback finishCallback;
    /**
     * Asked to cancel its tasks and then told of destruction, both before the activity itself is
     * destroyed.
     */
    public Cancellable cancellable;
    /** The action the screen shows, and the order it is about, if any. */
    public ActionItem actionItem;
    public OrderGroup orderInfo;
    public SaveStateCallback saveStateCallback;
    /** A map screen's pause and restore. */
    public MapViewPauseHandler pauseHandler;
    public MapViewStateRestorer stateRestorer;
    /** Fills the options menu, for a screen that has one. */
    public ContentMenuBinder menuBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the app manager before any view is built, so the activity is known even
        // if the build below fails.
        MyApplication.appManager.addActivity(this);
        // An action of type 0 takes its actionType in its place, so the type tests below see the
        // real kind; for example type 0 with actionType 11 becomes type 11 and reaches showList.
        ActionItem actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        if (actionItem != null && actionItem.type == 0)
            actionItem.type = actionItem.actionType;
        this.actionItem = actionItem;
        orderInfo = (OrderGroup) getIntent().getSerializableExtra("OrderInfo");
        imageLoader = new ImageLoader(this);
        // Decoded once and shared by both fields, so both name the same bitmap.
        defaultImage = imageCache = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        LinearLayout titleBar = new LinearLayout(this);
        Button menuButton = new Button(this);
        menuButton.setText(R.string.menu);
        // The listener is given index 0, the value that stands for the side menu in selectedItem.
        menuButton.setOnClickListener(new IndexClickListener(this, 0));
        titleBar.addView(menuButton);
        HeaderView header = new HeaderView(this, this);
        titleView = header.titleText;
        if (actionItem != null)
            titleView.setText(actionItem.title);
        // Width 0 with weight 1 lets the header take all the width the menu button leaves.
        titleBar.addView(header, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        container = new LayoutRelative(this);
        // Touches on the screen area go to ActivityTouchListener, which is given this activity.
        container.setOnTouchListener(new ActivityTouchListener(this));
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(titleBar);
        // Height 0 with weight 1 makes the container fill the column below the title bar.
        column.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        // Both names refer to one layout object, so either field reaches the same view.
        menuLayout = slidingLayout = new LayoutRelative(this);
        menuLayout.setTouchable(true);
        menuLayout.addView(column, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        menuBar = new BaseMenuBar(this, main.menuItems);
        // The menu bar is added after the column, so it is drawn above it; both fill the whole
        // layout.
        menuLayout.addView(menuBar, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setContentView(menuLayout);
        // The tests run in order and the first match wins: extras are checked before action types,
        // so an intent with ListInfo and type 11 shows a CListView, not showList. Each type test
        // also needs a non-null action; when nothing matches the container stays empty. Each
        // branch adds its view with show before binding it, so the view is already in the
        // container when it receives the activity and its data.
        if (getIntent().getBooleanExtra("isExtends", false)) {
            // a subclass fills the container itself
        } else if (getIntent().hasExtra("ListInfo")) {
            CListView list = new CListView(this);
            show(list);
            list.bind(this, actionItem, (FavListResult) getIntent().getSerializableExtra("ListInfo"));
        } else if (getIntent().hasExtra("HtmlPageInfo")) {
            // The page view is chosen further by the action's viewType in showPage.
            showPage(actionItem, (HtmlPage) getIntent().getSerializableExtra("HtmlPageInfo"));
        } else if (getIntent().hasExtra("ModulePage")) {
            ModulePageView modulePage = new ModulePageView(this);
            show(modulePage);
            modulePage.setup(this, actionItem, (ModulePage) getIntent().getSerializableExtra("ModulePage"));
        } else if (getIntent().hasExtra("WeShopItemInfo")) {
            WeShopDetailPageView item = new WeShopDetailPageView(this);
            show(item);
            item.setData(this, actionItem, (DetailPageData) getIntent().getSerializableExtra("WeShopItemInfo"));
        } else if (getIntent().hasExtra("ShopHomeIndex")) {
            WeShopShopHomeView shop = new WeShopShopHomeView(this);
            show(shop);
            shop.bind(this, actionItem, (ShopHomeResult) getIntent().getSerializableExtra("ShopHomeIndex"));
        } else if (getIntent().hasExtra("AroundShopDetail")) {
            WeShopAroundDetailView shop = new WeShopAroundDetailView(this);
            show(shop);
            shop.setData(this, (ShopInfo) getIntent().getSerializableExtra("AroundShopDetail"));
        } else if (actionItem != null && actionItem.type == 280) {
            WeShopAroundView around = new WeShopAroundView(this);
            show(around);
            around.bind(this, actionItem);
        } else if (getIntent().hasExtra("UserInfo")) {
            WeShopUserInfoView user = new WeShopUserInfoView(this);
            show(user);
            user.bind(this, (AvatarResult) getIntent().getSerializableExtra("UserInfo"), getIntent().getStringExtra("PlusParams"));
        } else if (getIntent().hasExtra("HomePage")) {
            WeShopPersonalCenterView centre = new WeShopPersonalCenterView(this);
            show(centre);
            centre.bindData(this, actionItem, (HomePageData) getIntent().getSerializableExtra("HomePage"));
        } else if (getIntent().hasExtra("FriendDynamicList")) {
            WeShopFriendDynamicView friends = new WeShopFriendDynamicView(this);
            show(friends);
            friends.bind(this, (DynamicListResult) getIntent().getSerializableExtra("FriendDynamicList"));
        } else if (actionItem != null && actionItem.type == 200008) {
            WeShopMessageHistroyListView messages = new WeShopMessageHistroyListView(this);
            show(messages);
            messages.bind(this, actionItem);
        } else if (actionItem != null && actionItem.type == 271) {
            WeShopOrderCartView order = new WeShopOrderCartView(this);
            show(order);
            order.bind(this, actionItem);
        } else if (actionItem != null && actionItem.type == 270) {
            WeShopOrderSubmitView buy = new WeShopOrderSubmitView(this);
            show(buy);
            buy.bind(this, actionItem);
        } else if (actionItem != null && actionItem.type == 200001) {
            WeShopLoginView login = new WeShopLoginView(this);
            show(login);
            login.bind(this);
        } else if (actionItem != null && actionItem.type == 200002) {
            // The Pictures extra is a list of picture names, each loaded at the screen's width.
            showPictures((ArrayList<String>) getIntent().getSerializableExtra("Pictures"));
        } else if (actionItem != null && actionItem.type == 11) {
            showList(actionItem);
        } else if (actionItem != null && actionItem.type == 13) {
            InnerWebView browser = new InnerWebView(this);
            show(browser);
            browser.open(this, actionItem);
        } else if (actionItem != null && actionItem.type == 14) {
            CShakeView shake = new CShakeView(this);
            show(shake);
            shake.bind(this, actionItem);
        } else if (actionItem != null && actionItem.type == 21) {
            WeShopCartView cart = new WeShopCartView(this);
            show(cart);
            cart.bind(this);
        } else if (actionItem != null && actionItem.type == 210) {
            WeShopReceiverAddressMgtView book = new WeShopReceiverAddressMgtView(this);
            show(book);
            book.bind(this, (ReceiverInfo) getIntent().getSerializableExtra("ReceiverInfo"));
        } else if (actionItem != null && actionItem.type == 200004) {
            WeShopReceiverAddressDetailView address = new WeShopReceiverAddressDetailView(this);
            show(address);
            address.bind(this, (ReceiverAddress) getIntent().getSerializableExtra("ReceiverInfo"));
        } else if (actionItem != null && (actionItem.type == 211 || actionItem.type == 213)) {
            WeShopReceiverAddressAddView editor = new WeShopReceiverAddressAddView(this);
            show(editor);
            // IsModify defaults to false when the extra is absent, as do level (0) and buyok
            // (false) below.
            editor.bind(this, (ReceiverAddress) getIntent().getSerializableExtra("ReceiverInfo"), getIntent().getBooleanExtra("IsModify", false));
        } else if (actionItem != null && actionItem.type == 200005) {
            WeShopSelectCityView cities = new WeShopSelectCityView(this);
            show(cities);
            cities.bind(this, (CityListResult) getIntent().getSerializableExtra("cityListInfo"), getIntent().getIntExtra("level", 0),
                    getIntent().<CityItem>getParcelableArrayListExtra("preCity"));
        } else if (actionItem != null && (actionItem.type == 22 || actionItem.type == 222)) {
            WeShopCommentListView comments = new WeShopCommentListView(this);
            show(comments);
            comments.bind(this, actionItem);
        } else if (actionItem != null && actionItem.type == 240) {
            WeShopMyOrderView orders = new WeShopMyOrderView(this);
            show(orders);
            orders.bind(this);
        } else if (actionItem != null && actionItem.type == 242) {
            WeShopOrderDetailPage order = new WeShopOrderDetailPage(this);
            show(order);
            order.bind(this);
        } else if (actionItem != null && actionItem.type == 244) {
            WeShopLogisticView parcels = new WeShopLogisticView(this);
            show(parcels);
            parcels.bind(this, actionItem);
        } else if (actionItem != null && actionItem.type == 243) {
            WeShopEvaluationView evaluation = new WeShopEvaluationView(this);
            show(evaluation);
            evaluation.bind(this, actionItem);
        } else if (actionItem != null && actionItem.type == 200007) {
            WeShopAlbumView picker = new WeShopAlbumView(this);
            show(picker);
            picker.bind(this, (CoverInfo) getIntent().getSerializableExtra("CoverInfo"), getIntent().<AlbumPhoto>getParcelableArrayListExtra("SelectedPics"));
        } else if (actionItem != null && actionItem.type == 200003) {
            WeShopFinishView finish = new WeShopFinishView(this);
            show(finish);
            finish.bind(this, getIntent().getBooleanExtra("buyok", false));
        } else if (actionItem != null && actionItem.type == 19) {
            ActionView actionPage = new ActionView(this);
            show(actionPage);
            actionPage.bind(this, actionItem);
        }
    }

    /** The content pages, by the action's viewType. */
    private void showPage(ActionItem actionItem, HtmlPage page) {
        // Only viewTypes 2, 3 and 301 have their own view; any other value, for example 0, gets a
        // ContentShowView, which is set up with init instead of bind.
        switch (actionItem.viewType) {
        case 2:
            CommodityDetailPageView commodity = new CommodityDetailPageView(this);
            show(commodity);
            commodity.bind(this, actionItem, page);
            break;
        case 3:
            WeiboDetailPageView weibo = new WeiboDetailPageView(this);
            show(weibo);
            weibo.bind(this, actionItem, page);
            break;
        case 301:
            PersonDetailPageView person = new PersonDetailPageView(this);
            show(person);
            person.bind(this, actionItem, page);
            break;
        default:
            ContentShowView content = new ContentShowView(this);
            show(content);
            content.init(this, actionItem, page);
        }
    }

    /** The list screens of an action of type 11, by its viewType. */
    private void showList(ActionItem actionItem) {
        // Values 1, 2, 3, 4 and 6 pick their own list view; any other, for example 5, falls to
        // MListView.
        switch (actionItem.viewType) {
        case 1:
            CListGalleryView gallery = new CListGalleryView(this);
            show(gallery);
            gallery.bind(this, actionItem);
            break;
        case 2:
            CListGridView grid = new CListGridView(this);
            show(grid);
            grid.bind(this, actionItem);
            break;
        case 3:
            CListGridImgTxtView imageTextGrid = new CListGridImgTxtView(this);
            show(imageTextGrid);
            imageTextGrid.bind(this, actionItem);
            break;
        case 4:
            CListFullView fullList = new CListFullView(this);
            show(fullList);
            fullList.bind(this, actionItem);
            break;
        case 6:
            CListMapView map = new CListMapView(this);
            show(map);
            map.bind(this, actionItem);
            break;
        default:
            MListView productList = new MListView(this);
            show(productList);
            productList.bind(this, actionItem);
        }
    }

    /** An item's pictures, one under the other, the screen's width wide. */
    private void showPictures(ArrayList<String> pictures) {
        ScrollView scroll = new ScrollView(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(column);
        // Each image view is added to the column before its load starts, so the loader always has
        // an attached target; width is the screen's and height 0, and adjustViewBounds keeps the
        // picture's aspect ratio. An empty list shows an empty scroll view.
        for (String picture : pictures) {
            ImageView image = new ImageView(this);
            image.setAdjustViewBounds(true);
            column.addView(image);
            imageLoader.loadImage(this, ApiClient.buildImageUrl(this, picture, screenWidth, 0), image, defaultImage, screenWidth, 0, null, 0);
        }
        show(scroll);
    }

    private void show(View screen) {
        // Each screen fills the container and is added above any child already there.
        container.addView(screen, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /** A screen's loaded list: the title bar shows its title, if it has one. */
    public void bindResult(FavListResult result) {
        // A result whose title is empty leaves the title set from the action in onCreate.
        if (result != null && result.title.length() > 0)
            titleView.setText(result.title);
    }

    public void onDataLoaded(FavListResult result) {
        bindResult(result);
    }

    /** The title bar shows a screen's line about what it shows, if it has one. */
    public void showInfo(String info) {
        if (info != null && info.length() > 0)
            titleView.setText(info);
    }

    public void setTitleText(String title) {
        // Unlike showInfo, this sets the text even when it is empty.
        titleView.setText(title);
    }

    /** The title bar shows a title; the second argument is not read. */
    public void setTitleBar(String title, Object unused) {
        titleView.setText(title);
    }

    /** A screen's page: the title bar shows its title, if it has one. */
    public void showContentInfo(HtmlPage page) {
        if (page != null && page.title.length() > 0)
            titleView.setText(page.title);
    }

    public void refresh(HtmlPage page) {
        showContentInfo(page);
    }

    public void refreshPage(HtmlPage page) {
        showContentInfo(page);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Without a binder the default menu handling applies; with one, the binder fills the menu
        // and true makes it shown.
        if (menuBinder == null)
            return super.onCreateOptionsMenu(menu);
        menuBinder.bindMenu(menu);
        return true;
    }

    /** Slides the side menu in (0) or out (any other), step by step if animated. */
    public void selectItem(int index, boolean animate) {
        // The index is stored first because setAnimating, run when the slide ends or right away,
        // reads it to decide whether the menu stays visible; the menu bar is made visible so it
        // can be seen while it moves.
        selectedItem = index;
        BaseMenuBar.setMenuVisible(menuBar, true);
        if (!animate) {
            setAnimating(this, false);
            return;
        }
        // Opening starts the bar one screen to the left and moves it right by an eighth of the
        // width per step; closing starts at 0 and moves left. With a width of 800, opening starts
        // at -800 and steps by 100, so eight steps reach 0.
        menuBar.setTranslationX(index == 0 ? -screenWidth : 0);
        new MenuSlideTask(this).execute(new Integer[] {screenWidth, index == 0 ? screenWidth / 8 : -screenWidth / 8});
    }

    public static void setAnimating(BaseActivity activity, boolean animating) {
        // When the slide ends the bar snaps back to translation 0 and is visible only if
        // selectedItem is 0; for example a finished close leaves the bar hidden at 0.
        BaseMenuBar.setAnimating(activity.menuBar, animating);
        if (!animating) {
            activity.menuBar.setTranslationX(0);
            BaseMenuBar.setMenuVisible(activity.menuBar, activity.selectedItem == 0);
        }
    }

    public static void animateStep(BaseActivity activity, int step) {
        // Adds the step to the current offset; for example -800 plus 100 gives -700.
        activity.menuBar.setTranslationX(activity.menuBar.getTranslationX() + step);
    }

    /** A touch on the screen closes the side menu. */
    public void handleTouch() {
        menuBar.hideMenu();
    }

    public void onTouchContent() {
        handleTouch();
    }

    /** Has the screen load its data again. */
    public void reload() {
        // Runs the load callback's five methods in this fixed order; with no callback nothing
        // happens.
        if (loadCallback != null) {
            loadCallback.onRefreshRequested();
            loadCallback.onLoaded();
            loadCallback.onLoad();
            loadCallback.onPageLoaded();
            loadCallback.perform();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key toggles the side menu and is consumed, so the default handling never sees
        // it.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (menuBar.isMenuVisible())
                menuBar.hideMenu();
            else
                menuBar.showMenu();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back press first closes an open side menu and is consumed, so neither the key
            // callback nor the default back handling runs; otherwise the callback is told, and the
            // key still goes on to the default handling.
            if (menuBar.isMenuVisible()) {
                menuBar.hideMenu();
                return true;
            }
            if (keyCallback != null)
                keyCallback.onResult(keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen's callback sees every result after the framework has handled it.
        if (resultCallback != null)
            resultCallback.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        // The screen's finish callback runs before the activity starts finishing.
        if (finishCallback != null)
            finishCallback.onFinish();
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume makes this activity the one the app's static current-activity and context
        // fields name, so they follow the last resumed screen.
        MyApplication.currentActivity = MyApplication.currentContext = MyApplication.context = this;
        // Runs the refresh callback's six methods in this fixed order on each resume.
        if (refreshCallback != null) {
            refreshCallback.onLoadRequested();
            refreshCallback.perform();
            refreshCallback.startLoading();
            refreshCallback.onDataReady();
            refreshCallback.onRefresh();
            refreshCallback.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pauseHandler != null)
            pauseHandler.pauseMap();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The map screen gets the same bundle that its state was saved into.
        if (stateRestorer != null)
            stateRestorer.restoreMapState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The screen adds its own state after the framework has saved the view state.
        if (saveStateCallback != null)
            saveStateCallback.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Running tasks are cancelled before the screen is told of destruction, and both happen
        // before super.onDestroy.
        if (cancellable != null) {
            cancellable.cancelTasks();
            cancellable.onDestroy();
        }
        super.onDestroy();
    }
}
