package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.MListView;

/**
 * Click handler for a list or grid cell. The constructor used decides which fields are set. A
 * click runs the grid item's default action or launches the list product's action in the list's
 * activity.
 */
final class ItemClickListener
implements View.OnClickListener
{
	private MListViewAdapter adapter;
	private ProductInfo item;
	private MixedItemAdapter gridAdapter;
	private ImageItem gridItem;

	ItemClickListener(MListViewAdapter adapter, ProductInfo item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	/** A cell of an image-and-text grid: a tap runs its item's action. */
	ItemClickListener(MixedItemAdapter adapter, ImageItem item)
	{
		this.gridAdapter = adapter;
		this.gridItem = item;
	}

	@Override
	public final void onClick(View view)
	{
		// A non-null grid adapter marks the grid constructor; grid items without a default action
		// do nothing.
		if (this.gridAdapter != null)
		{
			if (this.gridItem.defaultAction() != null)
				PlaybackHelper.runAction(this.gridAdapter.activity, this.gridItem.defaultAction(), null);
			return;
		}
		ActionLauncher.launch(MListView.getActivity(this.adapter.listView), this.item.action, null);
	}
}
