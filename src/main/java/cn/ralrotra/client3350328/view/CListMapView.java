/*
 * Puts a list's items on a Baidu map with a locate button over it, and ties the map to its host's
 * lifecycle. bind initialises the map manager, adds the my-location overlay, registers a location
 * receiver and hands the host its resume, save, destroy, pause and restore callbacks. It then
 * fetches the list on a worker thread. A successful, non-empty load is stored, and MapInitRunnable
 * is posted to build the markers. Helper classes share the map, overlay, overlay items, selection
 * and locating state through the static accessors.
 */
package cn.ralrotra.client3350328.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.FavListResult;
import unnamed.GeneralErrorListener;
import unnamed.LocateClickListener;
import unnamed.LocationReceiver;
import unnamed.MapDestroyCallback;
import unnamed.MapInitRunnable;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapViewPauseHandler;
import unnamed.MapViewStateRestorer;
import unnamed.PlaybackHelper;
import unnamed.PoiOverlay;

/**
 * A list's items on a Baidu map (type 11, viewType 6): a marker each; a first tap shows its name,
 * a second runs its action or opens its place card; "locate me" follows the location client's
 * fixes. The map follows its host's resume, pause, save, restore and destroy.
 */
public class CListMapView extends RelativeLayout {
    /**
     * Static, so every instance shares one map; each new CListMapView replaces it for all the
     * accessors.
     */
    private static MapView mapView;
    /**
     * Static as well, so one popup is shared by every instance.
     */
    private static View popupView;
    private BaseActivity activity;
    /**
     * Bound to the looper of the thread that constructs the view; MapInitRunnable runs there.
     */
    private final Handler handler = new Handler();
    private FavListResult result;
    private PoiOverlay overlay;
    private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    /**
     * -1 means no marker is selected, since 0 is a valid index.
     */
    private int selectedIndex = -1;
    /**
     * Starts false, matching the locate_off image the button shows first.
     */
    private boolean locating;
    private LocationClient locationClient;
    private MyLocationOverlay locationOverlay;
    private final LocationData locationData = new LocationData();
    private final ImageView locateButton;

    public CListMapView(Context context) {
        super(context);
        // Assigned to the static field, so the map built last is the one getMapView and
        // getMapController use.
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        locateButton = new ImageView(context);
        locateButton.setBackgroundResource(R.drawable.locate_off);
        addView(locateButton);
    }

    /** Loads the list's items, then puts them on the map; a failed load shows its message. */
    public void bind(final BaseActivity activity, final ActionItem action) {
        this.activity = activity;
        // The map manager is initialised with the key from resources before the overlay and the
        // location client are set up.
        new BMapManager(activity.getApplicationContext()).init(activity.getString(R.string.baidu_map_key), new GeneralErrorListener());
        locationOverlay = new MyLocationOverlay(mapView);
        // The location overlay joins the map's overlays at bind time, before any markers exist.
        mapView.getOverlays().add(locationOverlay);
        locationClient = new LocationClient(activity);
        locationClient.registerLocationListener(new LocationReceiver(this));
        locateButton.setOnClickListener(new LocateClickListener(this));
        activity.refreshCallback = new MapResumeCallback(this);
        activity.saveStateCallback = new MapSaveStateCallback(this);
        // The host holds these callbacks and calls them on its resume, save, destroy, pause and
        // restore, so the map follows the activity.
        activity.cancellable = new MapDestroyCallback(this);
        activity.pauseHandler = new MapViewPauseHandler(this);
        activity.stateRestorer = new MapViewStateRestorer(this);
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Always fetches page 1 of the action's list.
                    final FavListResult loaded = ApiClient.fetchList(activity, action, "", 1, 0, "");
                    // A successful load with no items stores nothing and shows nothing; only a
                    // failure shows its message.
                    if (loaded.status.success && !loaded.items.isEmpty()) {
                        result = loaded;
                        // result is set on the worker thread before the post, so MapInitRunnable
                        // sees it.
                        handler.post(new MapInitRunnable(CListMapView.this));
                    } else if (!loaded.status.success) {
                        PlaybackHelper.showError(activity, loaded.status.message, loaded.status);
                    }
                } catch (Exception e) {
                    // Exceptions are only printed, and the map stays without markers.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /** Fixes by GPS, every few seconds, in Baidu's coordinates. */
    public static void applyLocationOption(CListMapView v) {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // 5000 ms between fixes, so about one fix every five seconds.
        option.setScanSpan(5000);
        v.locationClient.setLocOption(option);
    }

    public static MapView getMapView() {
        return mapView;
    }

    public static View getPopupView() {
        return popupView;
    }

    public static void setPopupView(View view) {
        popupView = view;
    }

    public static BaseActivity getActivity(CListMapView v) {
        return v.activity;
    }

    public static Handler getHandler(CListMapView v) {
        return v.handler;
    }

    public static LocationClient getLocationClient(CListMapView v) {
        return v.locationClient;
    }

    public static boolean isLocating(CListMapView v) {
        return v.locating;
    }

    public static void setLocating(CListMapView v, boolean locating) {
        v.locating = locating;
    }

    public static View getLocateButton(CListMapView v) {
        return v.locateButton;
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView v) {
        return v.locationOverlay;
    }

    public static LocationData getLocationData(CListMapView v) {
        return v.locationData;
    }

    public static MapController getMapController(CListMapView v) {
        // Reads the shared static map, whichever instance is passed.
        return mapView.getController();
    }

    public static FavListResult getResult(CListMapView v) {
        return v.result;
    }

    public static PoiOverlay getOverlay(CListMapView v) {
        return v.overlay;
    }

    public static void setOverlay(CListMapView v, PoiOverlay overlay) {
        v.overlay = overlay;
    }

    public static ArrayList<OverlayItem> getOverlayItems(CListMapView v) {
        return v.overlayItems;
    }

    public static int getSelectedIndex(CListMapView v) {
        return v.selectedIndex;
    }

    public static void setSelectedIndex(CListMapView v, int index) {
        v.selectedIndex = index;
    }
}
