/*
 * Deletes the chosen photo at a fixed position when clicked. A network photo (sourceType 1) is
 * first unticked in the network album, then the count label and both adapters are refreshed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopAlbumView;

/**
 * 相册项目点击事件监听器
 * 
 */
final class AlbumItemClickListener implements View.OnClickListener
{
	private ChosenPhotoAdapter adapter;
	private int position;

	AlbumItemClickListener(ChosenPhotoAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		// 如果是网络图，那么将其设为未选中
		if (WeShopAlbumView.getPhotoList(adapter.albumView).get(position).sourceType == 1)
		{
			for (int i = 0; i < WeShopAlbumView.getNetAlbum(adapter.albumView).photoIds.size(); i++)
			{
				// Ids are compared as text with the photo's url, so id 42 matches url "42".
				if ((WeShopAlbumView.getNetAlbum(adapter.albumView).photoIds.get(i) + "")
						.equals(WeShopAlbumView.getPhotoList(adapter.albumView)
								.get(position).url))
				{
					WeShopAlbumView.getNetAlbum(adapter.albumView).selectedFlags.set(i, false);
				}
			}
			WeShopAlbumView.getNetAlbumAdapter(adapter.albumView).notifyDataSetChanged();
		}
		// The photo is removed only after the loop, because the loop still reads the entry at
		// position.
		WeShopAlbumView.getPhotoList(adapter.albumView).remove(position);
		WeShopAlbumView.setPhotoCount(adapter.albumView, adapter.getCount());
		WeShopAlbumView.getCountText(adapter.albumView).setText(
				adapter.getCount() + "/9");
		WeShopAlbumView.getPhotoAdapter(adapter.albumView).notifyDataSetChanged();
	}
}
