/*
 * On a tap in the category popup, selects that category and restarts the shop search from page one
 * on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3350328.view.WeShopAroundView;

public final class AroundCategoryClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView aroundView;

  public AroundCategoryClickListener(WeShopAroundView view)
  {
    this.aroundView = view;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // The position indexes the view's category list, so the popup must show that same list in the
    // same order.
    WeShopAroundView.setCategory(this.aroundView, WeShopAroundView.getCategories(this.aroundView).get(position));
    WeShopAroundView.getCategoryPopup().dismiss();
    WeShopAroundView.setPage(this.aroundView, 1);
    WeShopAroundView.getShops(this.aroundView).clear();
    // The list is told at once, so a scroll before the load asks it for no shop it no longer has.
    if (WeShopAroundView.getShopAdapter(this.aroundView) != null)
      WeShopAroundView.getShopAdapter(this.aroundView).notifyDataSetChanged();
    WeShopAroundView.getCategoryLabel(this.aroundView).setText(WeShopAroundView.getCategory(this.aroundView).name);
    // The popup is closed and paging reset before the thread starts, so the loader reads page 1
    // and the new category.
    new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
  }
}
