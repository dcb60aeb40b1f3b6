/*
 * Supplies one info window for all map markers. A popup layout is inflated once, and its title
 * text is refilled from each marker before the same view is returned.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3350328.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerInfoWindowAdapter
  implements GoogleMap.InfoWindowAdapter
{
  private final View view;

  public MarkerInfoWindowAdapter(CListGMapView activity)
  {
    // Inflated without a parent because the map hosts the returned view; this single instance
    // serves every marker.
    this.view = activity.getLayoutInflater().inflate(R.layout.map_popup, null);
  }

  @Override
  public final View getInfoWindow(Marker marker)
  {
    String title = marker.getTitle();
    TextView titleText = (TextView)this.view.findViewById(R.id.item_title);
    // A null title clears the text so the previous marker's title is not left showing. The title
    // is drawn in white.
    if (title != null)
    {
      SpannableString styledTitle = new SpannableString(title);
      styledTitle.setSpan(new ForegroundColorSpan(Color.WHITE), 0, styledTitle.length(), 0);
      titleText.setText(styledTitle);
    }
    else
    {
      titleText.setText("");
    }
    return this.view;
  }

  @Override
  public final View getInfoContents(Marker marker)
  {
    // Never consulted in practice, since the map uses getInfoContents only when getInfoWindow
    // returns null, and getInfoWindow always returns the popup.
    return null;
  }
}
