/*
 * Holds the name label of one category row; the constructor keeps nothing from its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3350328.view.WeShopAroundView;

public final class AroundCategoryHolder
{
	TextView label;
  public AroundCategoryHolder(WeShopAroundView aroundView)
  {
  }
}
