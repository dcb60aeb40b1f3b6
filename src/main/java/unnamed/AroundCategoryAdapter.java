/*
 * Feeds a list of category rows, each showing one entry's name, and recycles row views through a
 * holder kept in the view tag. The list passed in is kept by reference, so the caller's later
 * changes show after a data change notice.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundCategoryAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  private WeShopAroundView aroundView;
  /**
   * The constructor replaces this with the caller's list, whose entries getView casts to CityItem.
   */
  private ArrayList items = new ArrayList();

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public AroundCategoryAdapter(WeShopAroundView view, BaseActivity activity, ArrayList items)
  {
    this.aroundView = view;
    this.items = items;
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    AroundCategoryHolder holder;
    // A recycled view is reused only if its tag holds this adapter's holder type; otherwise a new
    // row is inflated and its label looked up once.
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof AroundCategoryHolder)))
    {
      holder = (AroundCategoryHolder)convertView.getTag();
    }
    else
    {
      convertView = this.inflater.inflate(R.layout.around_category_item, null);
      holder = new AroundCategoryHolder(this.aroundView);
      holder.label = ((TextView)convertView.findViewById(R.id.around_category_name));
      convertView.setTag(holder);
    }
    CityItem item = (CityItem)this.items.get(position);
    // Only a non-null entry sets the label text.
    if (item != null)
      holder.label.setText(item.name);
    return convertView;
  }
}
