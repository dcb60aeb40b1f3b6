package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.view.CListGridImgTxtView;

import java.util.ArrayList;

/**
 * Adapter for the tab strip over a caller-supplied list of ActionItems.
 */
public final class TabAdapter extends BaseAdapter
{
  final CListGridImgTxtView view;
  private ArrayList tabs;
  private LayoutInflater inflater;

  public TabAdapter(CListGridImgTxtView paramCListGridImgTxtView, ArrayList paramArrayList)
  {
    this.view = paramCListGridImgTxtView;
    this.tabs = paramArrayList;
    this.inflater = ((LayoutInflater)CListGridImgTxtView.getActivity(paramCListGridImgTxtView).getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.tabs.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.tabs.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ActionItem localActionItem = (ActionItem)this.tabs.get(paramInt);
    // A null entry gets no binding, and the recycled view, which may be null, is returned as is.
    if (localActionItem != null)
    {
      TabHolder localTabHolder;
      // Any tagged recycled view is cast to TabHolder.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localTabHolder = (TabHolder)paramView.getTag();
      }
      else
      {
        localTabHolder = new TabHolder(this);
        paramView = this.inflater.inflate(R.layout.tab_item, null);
        localTabHolder.title = ((TextView)paramView.findViewById(R.id.tab_text));
        localTabHolder.icon = ((ImageView)paramView.findViewById(R.id.tab_icon));
        paramView.setTag(localTabHolder);
      }
      // Both colors are rebound each time so a recycled view does not keep another tab's
      // highlight.
      if (CListGridImgTxtView.getSelectedTab(this.view) == paramInt)
        localTabHolder.title.setTextColor(this.view.getResources().getColor(R.color.tab_text_selected));
      else
        localTabHolder.title.setTextColor(this.view.getResources().getColor(R.color.tab_text));
      // Types 10 and 11 set an icon. Other types leave the icon the view already had.
      if (localActionItem.type == 10)
        localTabHolder.icon.setImageResource(R.drawable.tab_icon_content);
      else if (localActionItem.type == 11)
        localTabHolder.icon.setImageResource(R.drawable.tab_icon_list);
      localTabHolder.title.setText(localActionItem.title);
      // The click listener sits on the title, not on the whole cell.
      localTabHolder.title.setOnClickListener(new TabClickListener(this, localActionItem));
    }
    return paramView;
  }
}
