/*
 * Backs a grid of favouriting users on the detail page. Each cell is a new ImageView loaded
 * through the activity's image loader. A tap passes the cell's FavItem to FavUserClickListener,
 * which reads this adapter's pageView to reach the activity. The items list is the caller's own
 * object, so changes show once the grid is notified.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Grid adapter that shows each item as a square thumbnail one eighth of the screen width wide.
 */
public final class FavUserAdapter extends BaseAdapter {
	/**页面视图*/
	final WeShopDetailPageView pageView;
	private ArrayList<FavItem> items;

	public FavUserAdapter(WeShopDetailPageView pageView,
			ArrayList<FavItem> items) {
		super();
		// pageView is package-visible because FavUserClickListener reads it to find the activity.
		this.pageView = pageView;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size() ;
	}

	@Override
	public final Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public final long getItemId(int index) {
		// The position doubles as the item id.
		return index ;
	}

	@Override
	public final View getView(int index, View view, ViewGroup viewGroup) {
		FavItem itemData = items.get(index);
		// A null item returns the passed-in view unchanged.
		if (itemData != null) {
			// A new ImageView is built on every call; the passed-in view is not reused.
			ImageView iconView = new ImageView(WeShopDetailPageView.getActivity(pageView));
			// Integer division sets the side: a screen width of 1080 gives 135-pixel cells, and
			// 1000 gives 125, with any remainder dropped.
			iconView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(pageView).screenWidth / 8,
					WeShopDetailPageView.getActivity(pageView).screenWidth / 8));
			// The requested image size equals the cell size; the trailing null and 0 are passed
			// through unchanged.
			WeShopDetailPageView.getActivity(pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(pageView), itemData.picUrl,
					iconView, WeShopDetailPageView.getActivity(pageView).screenWidth / 8,
					WeShopDetailPageView.getActivity(pageView).screenWidth / 8, null, 0);
			// Clicking a thumbnail opens the action for that item's uid.
			iconView.setOnClickListener(new FavUserClickListener(this, itemData));
			view = iconView;
		}
		return view;
	}
}
