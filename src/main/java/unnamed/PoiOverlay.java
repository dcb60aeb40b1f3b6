/*
 * Draws a marker for each list result that has coordinates, and handles taps in two steps. A first
 * tap on a marker moves the popup onto it and shows the item's name. A second tap on the same
 * marker runs the item's default action. Any tap on the map hides the popup before marker
 * handling. Marker indices count only located items, so itemIndices maps each marker back to its
 * position in the result list.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3350328.MapCardActivity;
import cn.ralrotra.client3350328.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class PoiOverlay extends ItemizedOverlay
{
	private CListMapView mapView;
	private ArrayList items;
	private TextView infoText;
	/**
	 * Indexed by result position; the slots of items without coordinates stay null.
	 */
	private GeoPoint points[];
	// The item of each marker: items without a place have none, so the indices differ.
	private ArrayList<Integer> itemIndices = new ArrayList<Integer>();

	/**
	 * Adds an OverlayItem for each located item to the map view's shared list, which
	 * MapInitRunnable then passes to addItem.
	 */
	public PoiOverlay(CListMapView mapView, Drawable marker,
			ArrayList items, MapView map)
	{
		super(marker, map);
		this.mapView = mapView;
		this.items = items;
		points = new GeoPoint[items.size()];
		for (int i = 0; i < points.length; i++)
		{
			// An empty latitude or longitude skips the item. With items [A without a place, B, C],
			// markers 0 and 1 map to positions 1 and 2.
			if ((((ImageItem) items.get(i)).info.mapItem.latitude.equals(""))
					|| (((ImageItem) items.get(i)).info.mapItem.longitude.equals("")))
				continue;
			points[i] = new GeoPoint(
					(int) (Double
							.parseDouble(((ImageItem) items.get(i)).info.mapItem.latitude) * 1.0E+06D),
					(int) (Double
							.parseDouble(((ImageItem) items.get(i)).info.mapItem.longitude) * 1.0E+06D));

			CListMapView.getOverlayItems(mapView).add(new OverlayItem(points[i], "", ""));
			itemIndices.add(i);
		}
	}

	protected final boolean onTap(int index)
	{
		// Tapping the marker that is already selected acts on it; tapping any other marker makes
		// that marker the selection.
		if (CListMapView.getSelectedIndex(this.mapView) == index)
		{
			ImageItem item = (ImageItem) this.items.get(itemIndices.get(CListMapView
					.getSelectedIndex(this.mapView)));
			if ((item.actions != null) && (item.actions.size() > 0))
			{
				// Starts from the first action and switches to the first one marked as default, if
				// there is one.
				ActionItem action = item.actions
						.get(0);
				for (int i = 0; i < item.actions.size(); i++)
				{
					if (!item.actions.get(i).isDefault)
						continue;
					action = item.actions.get(i);
					break;
				}
				if (action == null)
					return true;
				// Clears the selection, so the next tap on this marker shows the popup again
				// instead of acting.
				CListMapView.setSelectedIndex(this.mapView, -1);
				// Type 16 opens MapCardActivity with the item's map data in a bundle instead of
				// passing the action to PlaybackHelper.
				if (action.type == 16)
				{
					Intent intent = new Intent(CListMapView
							.getActivity(this.mapView), MapCardActivity.class);
					intent.putExtra("isExtends", true);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					bundle.putSerializable("mapitem", item.info.mapItem);
					intent.putExtras(bundle);
					CListMapView.getActivity(this.mapView).startActivity(intent);
				}
				else
				{
					PlaybackHelper.doAction(CListMapView.getActivity(this.mapView), action, null);
				}
				return true;
			}
		}
		else
		{
			// Moves the popup onto the tapped marker and makes it visible.
			GeoPoint point = CListMapView
					.getOverlayItems(this.mapView).get(index).getPoint();
			CListMapView.getMapView().updateViewLayout(
					CListMapView.getPopupView(),
					new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));

			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			this.infoText = ((TextView) CListMapView.getPopupView().findViewById(
					R.id.item_title));
			this.infoText
					.setText(((ImageItem) this.items.get(itemIndices.get(index))).info.mapItem.name);
			CListMapView.setSelectedIndex(this.mapView, index);
		}
		// Every tap is reported as handled, including a selected item with no actions.
		return true;
	}

	public final boolean onTap(GeoPoint point, MapView map)
	{
		// Any tap on the map hides the popup before the overlay handles the tap.
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(point, map);
	}
}
