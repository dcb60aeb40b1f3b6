/*
 * Click handler that calls finish on the CListGMapView it was given, whenever the view it is
 * attached to is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.CListGMapView;

public final class BackClickListener
  implements View.OnClickListener
{
  private CListGMapView view;

  public BackClickListener(CListGMapView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    this.view.finish();
  }
}
