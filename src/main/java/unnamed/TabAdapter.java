/*
 * Adapter for a set of tabs, each an ActionItem drawn from the tab_item layout with an icon and a
 * title. The views are cached in a TabHolder tag. The tab at the view's selected index gets the
 * selected text color, and tapping a title makes that tab current and reloads through
 * TabClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class TabAdapter extends BaseAdapter
{
  final CListGridImgTxtView view;
  private ArrayList tabs;
  private LayoutInflater inflater;

  public TabAdapter(CListGridImgTxtView view, ArrayList tabs)
  {
    this.view = view;
    this.tabs = tabs;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)CListGridImgTxtView.getActivity(view).getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.tabs.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.tabs.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ActionItem tab = (ActionItem)this.tabs.get(position);
    // A null tab returns convertView unchanged, which may itself be null.
    if (tab != null)
    {
      TabHolder holder;
      // Any tagged recycled view is cast to TabHolder.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (TabHolder)convertView.getTag();
      }
      else
      {
        holder = new TabHolder(this);
        convertView = this.inflater.inflate(R.layout.tab_item, null);
        holder.title = ((TextView)convertView.findViewById(R.id.tab_text));
        holder.icon = ((ImageView)convertView.findViewById(R.id.tab_icon));
        convertView.setTag(holder);
      }
      // The color is set both ways because a recycled view may come from the tab that was
      // selected.
      if (CListGridImgTxtView.getSelectedTab(this.view) == position)
        holder.title.setTextColor(this.view.getResources().getColor(R.color.tab_text_selected));
      else
        holder.title.setTextColor(this.view.getResources().getColor(R.color.tab_text));
      // Only types 10 and 11 set an icon here.
      if (tab.type == 10)
        holder.icon.setImageResource(R.drawable.tab_icon_content);
      else if (tab.type == 11)
        holder.icon.setImageResource(R.drawable.tab_icon_list);
      holder.title.setText(tab.title);
      // The listener is on the title, so only taps on the text switch tabs.
      holder.title.setOnClickListener(new TabClickListener(this, tab));
    }
    return convertView;
  }
}
