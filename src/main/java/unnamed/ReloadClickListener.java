package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.CListGMapView;

/**
 * Asks the view's location listener to refresh.
 */
public final class ReloadClickListener
  implements View.OnClickListener
{
  private CListGMapView view;

  public ReloadClickListener(CListGMapView paramCListGMapView)
  {
    this.view = paramCListGMapView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.view.locationListener.refresh();
  }
}
