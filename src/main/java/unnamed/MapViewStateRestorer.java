/*
 * Restores the map view held statically by CListMapView from a saved Bundle; the constructor
 * argument is not used.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3350328.view.CListMapView;

public class MapViewStateRestorer {
	public MapViewStateRestorer(CListMapView view) {
	}

	public void restoreMapState(Bundle bundle) {
		CListMapView.getMapView().onRestoreInstanceState(bundle);
	}
}
