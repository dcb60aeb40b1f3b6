/*
 * Backs the option list of a CListGridView. Rows are inflated from tab_item and cached through an
 * OptionViewHolder tag. Each row's text gets an OptionClickListener bound to this adapter and its
 * ActionItem. The selected index is read from the grid view on every bind, so the highlight
 * follows it once the list is notified. gridView is package-visible for the classes given this
 * adapter.
 */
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
	/**
	 * A raw list whose elements are cast to ActionItem on read, so any other element type fails in
	 * getView.
	 */
	private ArrayList items;
	final CListGridView gridView;
	private LayoutInflater inflater;

	public GridOptionListAdapter(CListGridView gridView, ArrayList items)
	{
		super();
		this.gridView = gridView;
		this.items = items;
		// The inflater comes from the grid view's activity and is fetched once, here.
		inflater = (LayoutInflater)CListGridView.getActivity(gridView).getSystemService("layout_inflater");
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int position)
	{
		return items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent)
	{
		ActionItem item = (ActionItem)items.get(position);
		// A null item returns the given view as-is, which may itself be null when nothing was
		// recycled.
		if (item != null)
		{
			OptionViewHolder holder;
			// Views without a holder tag are inflated anew, so only rows built here are reused.
			if (view == null || view.getTag() == null)
			{
				holder = new OptionViewHolder(this);
				// Inflating with a null parent leaves the layout's root parameters unapplied until
				// the list adds the row.
				view = inflater.inflate(R.layout.tab_item, null);
				holder.textView = (TextView)view.findViewById(R.id.tab_text);
				holder.iconView = (ImageView)view.findViewById(R.id.tab_icon);
				view.setTag(holder);
			} else
			{
				holder = (OptionViewHolder)view.getTag();
			}
			// Colour is set in both branches, so a reused row never keeps an earlier highlight.
			if (CListGridView.getSelectedIndex(gridView) == position)
			{
				holder.textView.setTextColor(gridView.getResources().getColor(R.color.tab_text_selected));
			} else
			{
				holder.textView.setTextColor(gridView.getResources().getColor(R.color.tab_text));
			}
			// Only icon types 10 and 11 have an icon; other types clear a recycled row's.
			if (item.iconType == 10)
			{
				holder.iconView.setImageResource(R.drawable.tab_icon_content);
			} else
			if (item.iconType == 11)
			{
				holder.iconView.setImageResource(R.drawable.tab_icon_list);
			} else
			{
				holder.iconView.setImageDrawable(null);
			}
			holder.textView.setText(item.title);
			// A new listener is set on every bind, so a recycled row always acts on its current
			// item.
			holder.textView.setOnClickListener(new OptionClickListener(this, item));
		}
		return view;
	}
}
