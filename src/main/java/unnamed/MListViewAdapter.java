/*
 * Adapter that shows products in a list view as compact rows. It keeps its own item list, which
 * the list updater may replace before asking for a redraw. Each row is bound by reusing a view
 * holder stored in the row's tag. The first image, title and price are shown when present, and the
 * other fields are hidden.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.MListView;

import java.util.List;

public final class MListViewAdapter extends BaseListAdapter
{
	final MListView listView;
	private BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Package-visible so the list updater can swap in a new list; every count and lookup reads
	 * this field.
	 */
	List items;

	public MListViewAdapter(MListView listView, BaseActivity baseActivity, ListAdapterConfig config, List items2)
	{
		super(baseActivity, config, items2);
		this.listView = listView;
		this.activity = baseActivity;
		this.inflater = LayoutInflater.from(this.activity);
		this.items = items2;
	}

	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The id is just the position, so ids are not stable when items are inserted.
		return position;
	}

	@Override
	protected final View bindItemView(int position, View convertView, ViewGroup parent)
	{
		CompactItemHolder holder = null;
		final ProductInfo product = (ProductInfo)this.items.get(position);
		// A new row inflates the layout once and caches its child views in a holder in the tag;
		// recycled rows reuse that holder.
		if (convertView == null)
		{
			holder = new CompactItemHolder(this.listView);
			convertView = this.inflater.inflate(R.layout.compactitem, null);
			holder.icon = ((ImageView)convertView.findViewById(R.id.icon));
			holder.title = ((TextView)convertView.findViewById(R.id.title));
			holder.summary = ((TextView)convertView.findViewById(R.id.summary));
			holder.price = ((TextView)convertView.findViewById(R.id.price));
			holder.tag = ((TextView)convertView.findViewById(R.id.tag_text));
			holder.badge = ((ImageView)convertView.findViewById(R.id.tag_img));
			holder.extraText = ((TextView)convertView.findViewById(R.id.text_three));
			convertView.setTag(holder);
		}
		else
		{
			holder = (CompactItemHolder)convertView.getTag();
		}
		// An empty first image URL hides the icon. Every product needs at least one image URL
		// entry, since get(0) is read unconditionally.
		if (!((String)product.imageUrls.get(0)).equals(""))
		{
			holder.icon.setVisibility(View.VISIBLE);
			// Requests the image at 95 dp square converted to pixels, and gives the loader the
			// same size for both sides.
			int iconSize = BitmapUtil.dipToPx(this.activity, 95.0F);

			this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, (String)product.imageUrls.get(0), iconSize, iconSize), holder.icon, this.activity.defaultImage, iconSize, iconSize, null, 0);
		}
		else {
			holder.icon.setVisibility(View.GONE);
		}
		if (!product.title.equals("")) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(Html.fromHtml(product.title));
		} else {
			holder.title.setVisibility(View.GONE);
		}
		// A null price hides the price field.
		if (product.price != null) {
			holder.price.setVisibility(View.VISIBLE);
			holder.price.setText(product.price.format());
		} else {
			holder.price.setVisibility(View.GONE);
		}
		// These fields are hidden on every bind, so a recycled row never shows stale text from its
		// last item.
		holder.summary.setVisibility(View.GONE);
		holder.tag.setVisibility(View.GONE);
		holder.badge.setVisibility(View.GONE);
		holder.extraText.setVisibility(View.GONE);
		// A new listener on each bind ties the row to its current product.
		convertView.setOnClickListener(new ItemClickListener(this, product));
		return convertView;
	}
}
