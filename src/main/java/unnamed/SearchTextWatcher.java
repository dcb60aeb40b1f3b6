/*
 * Watches the search box and, when its text becomes empty, resets the keyword and page and reloads
 * all shops on a new thread.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3350328.view.WeShopAroundView;

public final class SearchTextWatcher
  implements TextWatcher
{
  private WeShopAroundView aroundView;

  public SearchTextWatcher(WeShopAroundView view)
  {
    this.aroundView = view;
  }

  @Override
  public final void afterTextChanged(Editable s)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    // Fires on each change that leaves the box empty, for example deleting its last character;
    // other changes are ignored.
    if (s.length() <= 0)
    {
      WeShopAroundView.setKeyword(aroundView, "");
      WeShopAroundView.setPage(aroundView, 1);
      WeShopAroundView.getShops(aroundView).clear();
      new Thread(WeShopAroundView.getLoadTask(aroundView)).start();
    }
  }
}
