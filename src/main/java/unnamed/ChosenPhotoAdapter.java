/*
 * Backs a grid of the photos chosen in the album view. Every call reads the view's photo list
 * afresh, so the adapter holds no copy and reflects changes once the grid redraws. Each tile's
 * image comes from the host activity's image loader, and its click listener carries the tile's
 * position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.WeShopAlbumView;

/**
 * Grid adapter for the chosen photos; tapping a tile removes its photo.
 */
public final class ChosenPhotoAdapter extends BaseAdapter
{
	final WeShopAlbumView	albumView;

	public ChosenPhotoAdapter(WeShopAlbumView albumView)
	{
		this.albumView = albumView;
	}

	@Override
	public final Object getItem(int position)
	{
		return WeShopAlbumView.getPhotoList(albumView).get(position);
	}

	@Override
	public final int getCount()
	{
		// One fewer than the list size, so the final list entry is never shown as a tile; a list
		// of 4 gives 3 tiles.
		return WeShopAlbumView.getPhotoList(albumView).size() - 1;
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent)
	{
		// The index is always below size - 1, because getCount returns one less than the list
		// size.
		AlbumPhoto photo = WeShopAlbumView.getPhotoList(
				albumView).get(position);
		// A null entry returns the given view unchanged, which may itself be null.
		if (photo != null)
		{
			ImageView imageView = null;
			if ((view == null) || (view.getTag() == null))
			{
				view = LayoutInflater.from(
						WeShopAlbumView.getHostActivity(albumView))
						.inflate(R.layout.album_tile, null);
				imageView = (ImageView) view
						.findViewById(R.id.album_content_image);
				// The tag caches the ImageView; a recycled view without a tag is inflated anew.
				view.setTag(imageView);
			}
			else
			{
				imageView = (ImageView) view.getTag();
			}
			// Only sourceType 1 is loaded. With any other type, a recycled tile keeps the image it
			// showed before.
			if (photo.sourceType == 1)
			{
				// Concatenating with "" turns a null url into the text "null" rather than passing
				// null.
				WeShopAlbumView.getHostActivity(albumView).imageLoader.loadImage(
						WeShopAlbumView.getHostActivity(albumView),
						photo.url + "", imageView, null, 0, 0,
						null, 5);
			}
			// A new listener is set on each bind, so a recycled view always carries its current
			// position.
			view.setOnClickListener(new AlbumItemClickListener(this, position));
		}
		return view;
	}
}
