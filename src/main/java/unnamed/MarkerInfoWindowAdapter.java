package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3350328.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * One view is inflated once and reused for every marker, so each call overwrites its title.
 */
public final class MarkerInfoWindowAdapter
  implements GoogleMap.InfoWindowAdapter
{
  private final View view;

  public MarkerInfoWindowAdapter(CListGMapView paramCListGMapView)
  {
    this.view = paramCListGMapView.getLayoutInflater().inflate(R.layout.map_popup, null);
  }

  @Override
  public final View getInfoWindow(Marker paramMarker)
  {
    String str = paramMarker.getTitle();
    TextView localTextView = (TextView)this.view.findViewById(R.id.item_title);
    // A null title clears the text so the previous marker's title is not left showing. The span
    // color is opaque white.
    if (str != null)
    {
      SpannableString localSpannableString = new SpannableString(str);
      localSpannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, localSpannableString.length(), 0);
      localTextView.setText(localSpannableString);
    }
    else
    {
      localTextView.setText("");
    }
    return this.view;
  }

  @Override
  public final View getInfoContents(Marker paramMarker)
  {
    // getInfoWindow always returns a view, so Maps uses it for the whole window and does not use
    // this one.
    return null;
  }
}
