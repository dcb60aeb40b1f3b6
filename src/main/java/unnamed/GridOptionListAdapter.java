package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.view.CListGridView;

import java.util.ArrayList;

/**
 * Lists ActionItem options using a view holder. The row at the grid view's selected index gets a
 * different text colour.
 */
public final class GridOptionListAdapter extends BaseAdapter
{
	private ArrayList items;
	final CListGridView gridView;
	private LayoutInflater inflater;

	public GridOptionListAdapter(CListGridView gridview, ArrayList arraylist)
	{
		super();
		gridView = gridview;
		items = arraylist;
		inflater = (LayoutInflater)CListGridView.getActivity(gridView).getSystemService("layout_inflater");
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int i)
	{
		return items.get(i);
	}

	public final long getItemId(int i)
	{
		return (long)i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		ActionItem actionitem = (ActionItem)items.get(i);
		if (actionitem != null)
		{
			Object obj;
			// Views without a holder tag are inflated anew, so only rows built here are reused.
			if (view == null || view.getTag() == null)
			{
				obj = new OptionViewHolder(this);
				view = inflater.inflate(R.layout.tab_item, null);
				((OptionViewHolder) (obj)).textView = (TextView)view.findViewById(R.id.tab_text);
				((OptionViewHolder) (obj)).iconView = (ImageView)view.findViewById(R.id.tab_icon);
				view.setTag(obj);
			} else
			{
				obj = (OptionViewHolder)view.getTag();
			}
			// Colour is set in both branches, so a reused row never keeps an earlier highlight.
			if (CListGridView.getSelectedIndex(gridView) == i)
			{
				((OptionViewHolder) (obj)).textView.setTextColor(gridView.getResources().getColor(R.color.tab_text_selected));
			} else
			{
				((OptionViewHolder) (obj)).textView.setTextColor(gridView.getResources().getColor(R.color.tab_text));
			}
			// Only icon types 10 and 11 have an icon; other types clear a recycled row's.
			if (actionitem.iconType == 10)
			{
				((OptionViewHolder) (obj)).iconView.setImageResource(R.drawable.tab_icon_content);
			} else
			if (actionitem.iconType == 11)
			{
				((OptionViewHolder) (obj)).iconView.setImageResource(R.drawable.tab_icon_list);
			} else
			{
				((OptionViewHolder) (obj)).iconView.setImageDrawable(null);
			}
			((OptionViewHolder) (obj)).textView.setText(actionitem.title);
			((OptionViewHolder) (obj)).textView.setOnClickListener(new OptionClickListener(this, actionitem));
		}
		return view;
	}
}
