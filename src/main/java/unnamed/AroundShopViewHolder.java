/*
 * Keeps the logo, name, hours, address and badge views of one shop row, filled in by
 * AroundShopAdapter; the constructor stores nothing.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3350328.component.RoundImageView;
import cn.ralrotra.client3350328.view.WeShopAroundView;

public final class AroundShopViewHolder
{
	RoundImageView logo;
	TextView name;
	TextView hours;
	TextView address;
	TextView badge;
  public AroundShopViewHolder(WeShopAroundView aroundView)
  {
  }
}
