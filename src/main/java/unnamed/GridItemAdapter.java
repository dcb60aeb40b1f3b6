/*
 * Turns the grid view's image items into square, clickable image cells, with images requested and
 * loaded at the grid's item size in both width and height. The list is taken from the grid view
 * and replaced by GridDataUpdater for pages after the first. A tap on a cell passes its item to
 * GridItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.component.MyGridImageView;
import cn.ralrotra.client3350328.view.CListGridView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter
{
	ArrayList items;
	BaseActivity activity;
	private CListGridView gridView;

	GridItemAdapter(CListGridView gridView, BaseActivity activity)
	{
		this.gridView = gridView;
		// The grid view's item list at construction time; reassigned when later pages are
		// appended.
		this.items = CListGridView.getImageItems(gridView);
		this.activity = activity;
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int index)
	{
		return this.items.get(index);
	}

	public final long getItemId(int index)
	{
		return index;
	}

	public final View getView(int index, View convertView, ViewGroup parent)
	{
		ImageItem item = (ImageItem)this.items.get(index);
		MyGridImageView gridImage = null;
		if (convertView == null)
		{
			// When no view is recycled and the item is null, null is returned as the cell.
			if (item == null)
			{
				return gridImage;
			}
			gridImage = new MyGridImageView(this.activity, true);
			gridImage.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(this.gridView),
					CListGridView.getItemSize(this.gridView)));
			gridImage.setAdjustViewBounds(false);

		}
		else
		{
			gridImage = (MyGridImageView)convertView;
		}
		// Unlike CardAdapter, both the URL and the loader get the item size for width and height.
		this.activity.imageLoader.loadImage(this.activity, ApiClient.getSizedImageUrl(this.activity, item.imageUrl, CListGridView.getItemSize(this.gridView), 
				CListGridView.getItemSize(this.gridView)), gridImage, this.activity.defaultImage, CListGridView.getItemSize(this.gridView), CListGridView.getItemSize(this.gridView), null, 0);

		gridImage.setClickable(true);
		// A new listener is set on every bind, so a recycled cell clicks through to its current
		// item.
		gridImage.setOnClickListener(new GridItemClickListener(this, item));

		return gridImage;
	}
}
