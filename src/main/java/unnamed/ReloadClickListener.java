/*
 * Click handler that asks the map view's locationListener to refresh; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.CListGMapView;

public final class ReloadClickListener
  implements View.OnClickListener
{
  private CListGMapView view;

  public ReloadClickListener(CListGMapView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    this.view.locationListener.refresh();
  }
}
