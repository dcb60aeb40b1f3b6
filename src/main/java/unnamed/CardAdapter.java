/*
 * Turns the grid view's image entries into square, clickable image cells, each sized to the grid's
 * item size, with an image URL bounded by that width. The list comes from the grid view, and
 * GridDataUpdater reassigns it when appending later pages and then calls notifyDataSetChanged. A
 * tap on a cell goes to CardClickListener, which reloads the grid from page one with that entry's
 * action parameter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.component.MyGridImageView;
import cn.ralrotra.client3350328.view.CListGridView;

import java.util.ArrayList;

public final class CardAdapter extends BaseAdapter
{
	final CListGridView gridView;
	private BaseActivity activity;
	/**
	 * Taken from the grid view at construction; GridDataUpdater replaces it on pages after the
	 * first.
	 */
	ArrayList items;

	CardAdapter(CListGridView gridView, BaseActivity activity)
	{
		super();
		this.gridView = gridView;
		items = CListGridView.getImageEntries(gridView);
		this.activity = activity;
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
		// The position doubles as the id, so an id names a slot rather than a particular entry.
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent)
	{
		MyGridImageView roundedImageView = null;
		if (view == null)
		{
			ImageEntry entry = (ImageEntry)items.get(position);
			// When no view is recycled and the entry is null, null is returned as the cell.
			if (entry == null)
			{
				return roundedImageView;
			}
			roundedImageView = new MyGridImageView(activity, true);
			roundedImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(gridView), CListGridView.getItemSize(gridView)));
			roundedImageView.setAdjustViewBounds(false);
			roundedImageView.setScaleType(ImageView.ScaleType.CENTER);
		} else
		{
			roundedImageView = (MyGridImageView)view;
		}
		final ImageEntry ent = (ImageEntry)items.get(position);
		// The URL is requested at the item width; the loader receives the item size as width and 0
		// as height.
		activity.imageLoader.loadImage(activity, ApiClient.getWidthImageUrl(activity, ent.imageUrl, CListGridView.getItemSize(gridView)), roundedImageView, activity.defaultImage, CListGridView.getItemSize(gridView), 0, null, 0);
		roundedImageView.setClickable(true);
		// A new listener is set on every bind, so a recycled cell clicks through to the entry it
		// now shows.
		roundedImageView.setOnClickListener(new CardClickListener(this, ent));
		return roundedImageView;
	}
}
