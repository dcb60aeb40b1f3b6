/*
 * Runs a keyword search when the keyboard's action key is pressed in the shop search box,
 * restarting the shop list from page one on a new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.ralrotra.client3350328.view.WeShopAroundView;

public final class SearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  private WeShopAroundView aroundView;

  public SearchEditorActionListener(WeShopAroundView view)
  {
    this.aroundView = view;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
  {
    boolean result = false;
    // Handles IME search, next, go and done. Other actions return false, so the
    // default handling runs.
    if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_DONE))
    {
      // While the keyboard is active it is closed and the cursor hidden, and an empty box gets its
      // hint and icon back.
      if (aroundView.inputManager.isActive())
      {
        aroundView.inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        if (WeShopAroundView.getSearchInput(this.aroundView).getText().toString().equals(""))
        {
          WeShopAroundView.getSearchInput(this.aroundView).setHint(R.string.around_search_hint);
          WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.VISIBLE);
        }
        WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(false);
      }
      WeShopAroundView.setKeyword(aroundView, WeShopAroundView.getSearchInput(aroundView).getText().toString());
      // An empty keyword starts no load here; SearchTextWatcher reloads when the box becomes
      // empty.
      if (!WeShopAroundView.getKeyword(aroundView).equals(""))
      {
        WeShopAroundView.setPage(aroundView, 1);
        // The list is cleared and the adapter told before the load thread starts, so no stale rows
        // show and the loader appends to an empty list.
        WeShopAroundView.getShops(aroundView).clear();
        if (WeShopAroundView.getShopAdapter(aroundView) != null)
          WeShopAroundView.getShopAdapter(aroundView).notifyDataSetChanged();
        new Thread(WeShopAroundView.getLoadTask(aroundView)).start();
        result = true;
      }
      else
      {
        result = true;
      }
    }
    return result;
  }
}
