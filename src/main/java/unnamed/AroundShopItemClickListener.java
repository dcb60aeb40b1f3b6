/*
 * A tap on a shop loads its detail through ShopDetailLoadTask, with action type 281 and the id of
 * the shop at that position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3350328.view.WeShopAroundView;

public final class AroundShopItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView aroundView;

  public AroundShopItemClickListener(WeShopAroundView view)
  {
    this.aroundView = view;
  }

  @Override
  public final void onItemClick(final AdapterView parent, final View view, final int position, final long id)
  {
    // Saved first, so the same click, with the same arguments, can be run again later through
    // PlaybackHelper.lastLoad.
    PlaybackHelper.lastLoad = new Runnable() {
      public void run() {
        onItemClick(parent, view, position, id);
      }
    };
    ActionItem action = new ActionItem();
    action.type = 281;
    new ShopDetailLoadTask(WeShopAroundView.getActivity(aroundView), action, 1, WeShopAroundView.getShops(aroundView).get(position).id, null, null, null).execute();
  }
}
