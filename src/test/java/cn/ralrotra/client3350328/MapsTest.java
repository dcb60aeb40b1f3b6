/*
 * Robolectric tests of the place maps: the Baidu map view inside BaseActivity, the Google map
 * screen CListGMapView, and the place card MapCardActivity. Each test opens its screen with the
 * intent that a home entry starts. It waits until the list's places have loaded from the test
 * server, then drives the map objects with their tap and info-window methods and checks popups,
 * started intents and lifecycle flags. Between screens the tests edit server.state in place to
 * reach the cases of a place with no coordinates, a shortened list and a missing list. Only
 * screens opened after an edit read it.
 */
package cn.ralrotra.client3350328;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.ralrotra.client3350328.view.CListGMapView;
import cn.ralrotra.client3350328.view.CListMapView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The maps of a list's places and the place card, with the map SDKs' stand-ins. */
public class MapsTest extends AppTest {
    /**
     * Taps the home entry with this title and returns the intent it started, so every screen opens
     * the way it would from the home list.
     */
    private Intent entry(String title) throws Exception {
        return startedBy(tapHome(title)).intent;
    }

    /** Jobs 1 and 3: a marker each; a first tap shows the name, a second opens the place card or runs the action; a map tap hides the name; the map follows its host's life; a place without coordinates has no marker, and the markers after it keep their own names. */
    @Test
    public void baiduMapMarkersAndLife() throws Exception {
        // The controller is kept so the test can pause, save, resume and destroy the host later;
        // setup() has already run create, start and resume.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, entry("门店地图")).setup();
        BaseActivity activity = controller.get();
        // The list's map view is the first child of the activity's content container.
        CListMapView view = (CListMapView) activity.container.getChildAt(0);
        // Waits until the view has an overlay, so the marker taps below have markers to hit.
        waitFor(() -> CListMapView.getOverlay(view) != null);
        MapView map = CListMapView.getMapView();
        assertEquals(2, CListMapView.getOverlayItems(view).size());
        // The center is in millionths of a degree, so 39915000 is 39.915°; the zoom starts at 14.
        assertEquals(39915000, map.getMapCenter().getLatitudeE6());
        assertEquals(14f, map.getZoomLevel(), 0f);

        // A first tap on a marker only shows the name popup; a second tap on the same marker acts
        // on that place.
        map.tapMarker(0);
        assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
        assertEquals("旗舰店", ((TextView) CListMapView.getPopupView().findViewById(R.id.item_title)).getText().toString());
        // The second tap on marker 0 opens the place card activity.
        map.tapMarker(0);
        Intent card = startedBy(activity).intent;
        assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
        // Tapping marker 1 shows its name, and a tap on the map itself hides the popup again.
        map.tapMarker(1);
        map.tap(map.getMapCenter());
        assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());
        // After the hide, two taps are needed again: the first shows the name, and the second runs
        // that place's action, whose intent carries a SourceID.
        map.tapMarker(1);
        map.tapMarker(1);
        assertEquals("http://www.example.com/bookshop", startedBy(activity).intent.getStringExtra("SourceID"));

        // setup() resumed the host, and the map followed it.
        assertTrue(map.isResumed());
        controller.pause();
        assertFalse(map.isResumed());
        // The zoom is changed after the state is saved, so getting 14 back after the restore shows
        // that the view restores its camera from the saved bundle.
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        CListMapView.getMapController(view).setZoom(3);
        activity.onRestoreInstanceState(saved);
        assertEquals(14f, map.getZoomLevel(), 0f);
        controller.resume();
        assertTrue(map.isResumed());
        // Destroying the host must also destroy the map.
        controller.destroy();
        assertTrue(map.isDestroyed());

        // Edits list 9 on the server: a copy of place 1 with a new name is appended, then place
        // 1's latitude is blanked. A new screen gets three places, and the middle one has no
        // coordinates.
        org.json.JSONArray places = server.state.getJSONObject("lists").getJSONObject("9").getJSONArray("Items");
        // The place and its Map object are copied by toString and re-parsing; putting the name
        // into the shared Map object would rename place 1 as well.
        places.put(new org.json.JSONObject(places.getJSONObject(1).toString()).put("Map", new org.json.JSONObject(places.getJSONObject(1).getJSONObject("Map").toString()).put("Name", "花店")));
        places.getJSONObject(1).getJSONObject("Map").put("Latitude", "");
        // The edit is read only by a newly built screen.
        CListMapView unplaced = (CListMapView) Robolectric.buildActivity(BaseActivity.class, entry("门店地图")).setup().get().container.getChildAt(0);
        waitFor(() -> CListMapView.getOverlay(unplaced) != null);
        // With place 1 skipped, marker 1 is the appended place. Its popup must show the appended
        // name, so markers after a skipped place keep their own names rather than take a
        // neighbour's by list index.
        CListMapView.getMapView().tapMarker(1);
        assertEquals("花店", ((TextView) CListMapView.getPopupView().findViewById(R.id.item_title)).getText().toString());
    }

    /** Job 2: locate me: the location client's fix pans the map, with the compass; toggled off, the client stops. A list the server lacks shows its message. */
    @Test
    public void baiduLocateMe() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, entry("门店地图")).setup().get();
        CListMapView view = (CListMapView) activity.container.getChildAt(0);
        waitFor(() -> CListMapView.getOverlay(view) != null);
        // The first click turns locate-me on: the location client starts, and its fix moves the
        // center to 39.9087°, 116.3975° (millionths of a degree here).
        CListMapView.getLocateButton(view).performClick();
        waitFor(() -> CListMapView.getMapView().getMapCenter().getLatitudeE6() == 39908700);
        assertEquals(116397500, CListMapView.getMapView().getMapCenter().getLongitudeE6());
        assertTrue(CListMapView.getLocationOverlay(view).isCompassEnable());
        assertTrue(CListMapView.getLocationClient(view).isStarted());
        // A second click toggles it off: the client stops and the compass is turned off.
        CListMapView.getLocateButton(view).performClick();
        waitFor(() -> !CListMapView.getLocationClient(view).isStarted());
        assertFalse(CListMapView.getLocationOverlay(view).isCompassEnable());
        // With list 9 removed from the server, a new map screen gets an error, shown as an alert
        // titled with the server's message.
        server.state.getJSONObject("lists").remove("9");
        Robolectric.buildActivity(BaseActivity.class, entry("门店地图")).setup();
        waitFor(() -> latestAlert() != null);
        assertEquals("列表不存在", shadowOf(latestAlert()).getTitle().toString());
    }

    /** Job 4: the Google map: markers with their info window's title; my location to the last fix (or the settings while no provider is on); touch, Reload (a list the server lacks shows its message) and Back. */
    @Test
    public void googleMap() throws Exception {
        // Here the Google map is an activity in its own right, while the Baidu map is a view
        // inside BaseActivity.
        CListGMapView activity = Robolectric.buildActivity(CListGMapView.class, entry("谷歌地图")).setup().get();
        GoogleMap map = CListGMapView.getMap(activity);
        // Markers are added once the list has loaded, so the test waits for both of them.
        waitFor(() -> map.getMarkers().size() == 2);
        // showInfoWindow returns the window's view, and the place name is checked in it.
        View window = map.showInfoWindow(map.getMarkers().get(0));
        assertEquals("旗舰店", ((TextView) window.findViewById(R.id.item_title)).getText().toString());
        // The page's second child is the map area; a touch-down on it closes the open info window.
        ViewGroup page = (ViewGroup) activity.container.getChildAt(0);
        page.getChildAt(1).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(null, map.getInfoWindow());

        // With both providers off, turning my location on cannot get a fix. The screen sends the
        // user to the location settings but still counts my location as on.
        org.robolectric.shadows.ShadowLocationManager locations = shadowOf((LocationManager) activity.getSystemService(android.content.Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        CListGMapView.getLocateButton(activity).performClick();
        waitFor(() -> CListGMapView.isMyLocationOn(activity));
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, startedBy(activity).intent.getAction());
        // A click toggles my location off before providers are turned back on.
        CListGMapView.getLocateButton(activity).performClick();
        waitFor(() -> !CListGMapView.isMyLocationOn(activity));
        // With GPS enabled, the third click moves the camera to the last fix at zoom 14, with
        // my-location and the compass both on.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CListGMapView.getLocateButton(activity).performClick();
        waitFor(() -> map.getCameraTarget() != null);
        assertEquals(39.9087, map.getCameraTarget().latitude, 1e-6);
        assertEquals(14f, map.getCameraZoom(), 0f);
        assertTrue(map.isMyLocationEnabled() && map.getUiSettings().isCompassEnabled());

        // Place 1 is removed on the server, and the top bar's second button, Reload, fetches the
        // list again, so only one marker remains.
        server.state.getJSONObject("lists").getJSONObject("9").getJSONArray("Items").remove(1);
        ((ViewGroup) page.getChildAt(0)).getChildAt(1).performClick();
        waitFor(() -> map.getMarkers().size() == 1);
        assertEquals(1, map.getMarkers().size());
        // Then the whole list is removed, and Reload shows the missing-list alert.
        server.state.getJSONObject("lists").remove("9");
        ((ViewGroup) page.getChildAt(0)).getChildAt(1).performClick();
        waitFor(() -> latestAlert() != null);
        assertEquals("列表不存在", shadowOf(latestAlert()).getTitle().toString());
        ((ViewGroup) page.getChildAt(0)).getChildAt(0).performClick();
        // The top bar's first button, Back, finishes the activity.
        assertTrue(activity.isFinishing());
    }

    /** Job 5: the place card: title, address, contact and phone; the contact row dials. */
    @Test
    public void placeCard() throws Exception {
        // Opens the card the way a user does: two taps on marker 0.
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class, entry("门店地图")).setup().get();
        CListMapView view = (CListMapView) from.container.getChildAt(0);
        waitFor(() -> CListMapView.getOverlay(view) != null);
        CListMapView.getMapView().tapMarker(0);
        CListMapView.getMapView().tapMarker(0);
        // The card is built from the intent the map started, so it gets the same extras a real tap
        // gives.
        MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, startedBy(from).intent).setup().get();
        // The card's fields fill after its own load, so the test waits for the title before
        // checking the others.
        waitFor(() -> "旗舰店".equals(MapCardActivity.getTitleView(card).getText().toString()));
        assertEquals("朝阳路1号", MapCardActivity.getAddressView(card).getText().toString());
        assertEquals("王经理", MapCardActivity.getContactView(card).getText().toString());
        // Clicking the contact row starts an ACTION_DIAL intent with a tel: URI for the place's
        // phone; ACTION_DIAL only opens the dialer and places no call.
        MapCardActivity.getLinkLayout(card).performClick();
        Intent dial = startedBy(card).intent;
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01088880001", dial.getDataString());
        assertNotNull(MapCardActivity.getIconView(card));
    }
}
