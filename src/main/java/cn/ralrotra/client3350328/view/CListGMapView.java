/*
 * Shows a list's items as markers on a Google map in an activity, under a bar holding Back, Reload
 * and a locate image. onCreate builds the layout in code, sets the info-window adapter, connects
 * the location client and starts the first load through MapListener.refresh. refresh fetches on a
 * worker thread and posts the marker rebuild to the main-thread handler. The static getters and
 * setters let the listener classes read the map, the locate button, the location client and the
 * my-location flag, and flip that flag.
 */
package cn.ralrotra.client3350328.view;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.ApiClient;
import unnamed.BackClickListener;
import unnamed.FavListResult;
import unnamed.ImageItem;
import unnamed.MapLocateClickListener;
import unnamed.MarkerInfoWindowAdapter;
import unnamed.PlaybackHelper;
import unnamed.ReloadClickListener;
import unnamed.TouchResetListener;

/**
 * A list's items on a Google map (type 11, viewType 7): a marker each, whose info window shows
 * its title; my location on and off (to the last fix, or the location settings); Back; Reload.
 */
public class CListGMapView extends BaseActivity {
    /**
     * Created with the activity on the main thread, so runnables posted from the loading thread
     * run where the map may be changed.
     */
    public final Handler handler = new Handler();
    public final MapListener locationListener = new MapListener();
    private final GoogleMap map = new GoogleMap();
    private LocationClient locationClient;
    /**
     * Starts false, in step with the locate_off image set in onCreate, and only changes through
     * setMyLocationOn.
     */
    private boolean myLocationOn;
    private ImageView locateButton;

    /** Reloads the markers (a failed load shows its message), and hides the info window at a touch of the map. */
    public final class MapListener {
        public void refresh() {
            // The fetch runs off the main thread; only the map changes are posted back through
            // handler.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // Always asks for page 1 of the host's actionItem, so a refresh replaces
                        // the markers and never adds a further page.
                        final FavListResult result = ApiClient.fetchList(CListGMapView.this, actionItem, "", 1, 0, "");
                        // A failed status shows its message but does not return, so the marker
                        // update below is still posted with whatever items the result holds.
                        if (!result.status.success)
                            PlaybackHelper.showError(CListGMapView.this, result.status.message, result.status);
                        handler.post(new Runnable() {
                            public void run() {
                                // Cleared first, so repeated refreshes never leave the previous
                                // markers on the map.
                                map.clear();
                                for (ImageItem item : result.items) {
                                    // Items with an empty latitude get no marker. Otherwise both
                                    // strings are parsed: "31.2" and "121.5" give LatLng(31.2,
                                    // 121.5).
                                    if (item.info.mapItem.latitude.length() > 0)
                                        map.addMarker(new MarkerOptions().title(item.info.mapItem.name).position(new LatLng(
                                                Double.parseDouble(item.info.mapItem.latitude), Double.parseDouble(item.info.mapItem.longitude))));
                                }
                            }
                        });
                    } catch (Exception e) {
                        // An exception in the fetch is only printed; no markers change and no
                        // message is shown.
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        public void onMapTouched() {
            map.hideInfoWindow();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page is built in code: a horizontal bar on top, then the map area below it.
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        Button back = new Button(this), reload = new Button(this);
        back.setText(R.string.back);
        back.setOnClickListener(new BackClickListener(this));
        bar.addView(back);
        reload.setText(R.string.refresh);
        reload.setOnClickListener(new ReloadClickListener(this));
        bar.addView(reload);
        locateButton = new ImageView(this);
        // Starts in the off look, matching myLocationOn being false.
        locateButton.setBackgroundResource(R.drawable.locate_off);
        locateButton.setOnClickListener(new MapLocateClickListener(this));
        bar.addView(locateButton);
        page.addView(bar);
        FrameLayout mapArea = new FrameLayout(this);
        mapArea.setOnTouchListener(new TouchResetListener(this));
        // Height 0 with weight 1 lets the map area take all the height the bar leaves.
        page.addView(mapArea, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // container is the content area inherited from BaseActivity.
        container.addView(page);
        map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
        // Created and connected at create time; getLocationClient hands this same client to other
        // classes.
        locationClient = new LocationClient(this);
        locationClient.connect();
        // The first load starts at once, on its own thread.
        locationListener.refresh();
    }

    public static GoogleMap getMap(CListGMapView v) {
        return v.map;
    }

    public static View getLocateButton(CListGMapView v) {
        return v.locateButton;
    }

    public static boolean isMyLocationOn(CListGMapView v) {
        return v.myLocationOn;
    }

    public static void setMyLocationOn(CListGMapView v, boolean on) {
        v.myLocationOn = on;
    }

    /** Whether a location provider is on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough: GPS off but network on still gives true. Only both off gives
        // false.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static LocationClient getLocationClient(CListGMapView v) {
        return v.locationClient;
    }
}
