package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.MListView;

/**
 * Launches the tapped product's action in the list's activity, with no extra argument.
 */
final class ItemClickListener
implements View.OnClickListener
{
	private MListViewAdapter adapter;
	private ProductInfo item;

	ItemClickListener(MListViewAdapter adapter, ProductInfo item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		ActionLauncher.launch(MListView.getActivity(this.adapter.listView), this.item.action, null);
	}
}
