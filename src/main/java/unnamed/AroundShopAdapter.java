/*
 * Supplies rows for the nearby-shop list from a list of ShopInfo entries held by reference, so
 * entries the loader appends show after a data change notice. Each row is inflated once, its views
 * found and kept in a holder in the tag, then refilled for each position with logo, name, hours,
 * address and a promotion badge.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.component.RoundImageView;
import cn.ralrotra.client3350328.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends BaseListAdapter
{
  private BaseActivity activity;
  private LayoutInflater inflater;
  private WeShopAroundView aroundView;
  /**
   * The same list object that the constructor also hands to the base class.
   */
  private ArrayList shops = new ArrayList();

  @Override
  public final Object getItem(int position)
  {
    return shops.get(position);
  }

  /**
   * Package-private; AroundShopsUpdater builds it on a successful load when no adapter exists yet.
   */
  AroundShopAdapter(WeShopAroundView aroundView, BaseActivity activity, ListAdapterConfig config, ArrayList shops, ListView list)
  {
    super(activity, config, shops);
    this.aroundView = aroundView;
    this.activity = activity;
    this.shops = shops;
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.shops.size();
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  /**
   * Builds or refills one row; a recycled view is reused only if its tag holds this holder type.
   */
  @Override
  protected final View getItemView(int position, View convertView, ViewGroup parent)
  {
	  AroundShopViewHolder holder;
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof AroundShopViewHolder)))
    {
      holder = (AroundShopViewHolder)convertView.getTag();
    }
    else
    {
      convertView = this.inflater.inflate(R.layout.around_shop_item, null);
      holder = new AroundShopViewHolder(this.aroundView);
      holder.logo = ((RoundImageView)convertView.findViewById(R.id.around_shop_logo));
      holder.badge = ((TextView)convertView.findViewById(R.id.around_shop_badge));
      holder.name = ((TextView)convertView.findViewById(R.id.around_shop_name));
      holder.hours = ((TextView)convertView.findViewById(R.id.around_shop_hours));
      holder.address = ((TextView)convertView.findViewById(R.id.around_shop_address));
      convertView.setTag(holder);
    }
    ShopInfo shop = (ShopInfo)this.shops.get(position);
    if (shop != null)
    {
      // The logo is requested at 70 by 70 only when the shop has an image URL; the image loader
      // fills the view.
      if (!shop.imageUrl.equals(""))
        this.activity.imageLoader.loadImage(this.activity, shop.imageUrl, holder.logo, 70, 70, "", 0);
      if (!shop.name.equals(""))
        holder.name.setText(shop.name);
      // Hours always get the label prefix; empty hours show the fallback text instead of a blank.
      if (!shop.openHours.equals(""))
        holder.hours.setText("营业时间: " + shop.openHours);
      else
        holder.hours.setText("营业时间: 暂无");
      if (!shop.address.equals(""))
        holder.address.setText(shop.address);
      // promoType 1 shows the "折" badge. Any other value hides the badge with INVISIBLE, which
      // keeps its space in the layout.
      switch (shop.promoType)
      {
      case 1:
        holder.badge.setVisibility(View.VISIBLE);
        holder.badge.setText("折");
        holder.badge.setBackgroundColor(this.aroundView.getResources().getColor(R.color.discount));
        break;
      default:
        holder.badge.setVisibility(View.INVISIBLE);
      }
    }
    return convertView;
  }
}
