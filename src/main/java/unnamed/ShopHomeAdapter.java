/*
 * Binds a two-column product grid. Each list entry is a ShopItemPair whose first and second
 * products fill the left and right halves of one row. Row views are reused through a
 * ShopItemHolder tag. Image heights and the image size requested from the loader are derived from
 * the home view's screen width. Taps on each half open that half's product through its own click
 * listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter {
	private WeShopShopHomeView homeView;
	private LayoutInflater inflater;
	BaseActivity activity;
	/**
	 * A raw list of ShopItemPair, one per row. setItems only swaps the reference, and the grid
	 * redraws when the adapter is told its data changed.
	 */
	private ArrayList items = new ArrayList();

	public ShopHomeAdapter(WeShopShopHomeView homeView,
			BaseActivity activity, ArrayList items) {
		this.homeView = homeView;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}
	
	public final void setItems(ArrayList items)
	  {
	    this.items = items;
	  }
	
	  public final int getCount()
	  {
	    return this.items.size();
	  }
	
	  public final Object getItem(int position)
	  {
	    return this.items.get(position);
	  }
	
	  public final long getItemId(int position)
	  {
	    return position;
	  }

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		View itemView = null;
		ProductInfo firstProduct = ((ShopItemPair) this.items
				.get(position)).first;
		ProductInfo secondProduct = ((ShopItemPair) this.items
				.get(position)).second;
		final ShopItemHolder holder;
		// A new row is inflated and every view of both halves is looked up once and stored in the
		// holder tag. A recycled row reuses that tag.
		if (convertView == null) {
			holder = new ShopItemHolder(homeView);
			itemView = this.inflater.inflate(R.layout.shop_home_items, null);

			holder.firstLayout = ((LinearLayout) itemView
					.findViewById(R.id.shop_home_first_layout));
			holder.firstImage = ((ImageView) itemView
					.findViewById(R.id.shop_home_first_image));
			holder.firstTitle = ((TextView) itemView
					.findViewById(R.id.shop_home_first_title));
			holder.firstPrice = ((TextView) itemView
					.findViewById(R.id.shop_home_first_price));
			holder.firstImageWrap = ((RelativeLayout) itemView
					.findViewById(R.id.shop_home_first_wrap));
			holder.secondImageWrap = ((RelativeLayout) itemView
					.findViewById(R.id.shop_home_second_wrap));
			holder.secondLayout = ((LinearLayout) itemView
					.findViewById(R.id.shop_home_second_layout));
			holder.secondImage = ((ImageView) itemView
					.findViewById(R.id.shop_home_second_image));
			holder.secondTitle = ((TextView) itemView
					.findViewById(R.id.shop_home_second_title));
			holder.secondPrice = ((TextView) itemView
					.findViewById(R.id.shop_home_second_price));
			itemView.setTag(holder);
		} else {
			holder = (ShopItemHolder) convertView.getTag();
			itemView = convertView;
		}
		if (firstProduct == null)
			itemView = null;
		else {
			// Image and wrapper heights are (screen width minus 30 dip) / 2. For example, if
			// dipToPx gives 90 for 30 dip on a 1080 px screen, both become (1080 - 90) / 2 = 495.
			// Int division drops any half pixel.
			RelativeLayout.LayoutParams firstImageParams = (RelativeLayout.LayoutParams) holder.firstImage
					.getLayoutParams();
			LinearLayout.LayoutParams firstWrapParams = (LinearLayout.LayoutParams) holder.firstImageWrap
					.getLayoutParams();
			firstImageParams.height = (WeShopShopHomeView.getScreenWidth(homeView) - BitmapUtil
					.dipToPx(this.activity, 30.0F)) / 2;
			firstWrapParams.height = (WeShopShopHomeView.getScreenWidth(homeView) - BitmapUtil
					.dipToPx(this.activity, 30.0F)) / 2;
			holder.firstImageWrap
					.setLayoutParams(firstWrapParams);
			holder.firstImage
					.setLayoutParams(firstImageParams);

			// The loader is asked for (screen width minus 15 dip) / 2. If 15 dip is 45 px on a
			// 1080 px screen, that is (1080 - 45) / 2 = 517. Only the first image of the product
			// is used.
			this.activity.imageLoader.loadImage(
					this.activity,
					ApiClient.getImageUrl(this.activity, firstProduct.images
							.get(0), (WeShopShopHomeView.getScreenWidth(homeView) - BitmapUtil
							.dipToPx(this.activity, 15.0F)) / 2),
					holder.firstImage,
					(WeShopShopHomeView.getScreenWidth(homeView) - BitmapUtil.dipToPx(
							this.activity, 15.0F)) / 2,
					(WeShopShopHomeView.getScreenWidth(homeView) - BitmapUtil.dipToPx(
							this.activity, 15.0F)) / 2, null, 0);
			holder.firstTitle
					.setText(firstProduct.name);
			holder.firstPrice
					.setText(firstProduct.price.format());

			// A new listener is made on every bind so a recycled row opens the product it now
			// shows.
			holder.firstLayout
					.setOnClickListener(new ShopFirstItemClickListener(this,
							firstProduct));
			// INVISIBLE rather than GONE keeps the empty half's space in the row. Setting VISIBLE
			// in the other branch undoes this on a recycled row.
			if (secondProduct == null) {
				holder.secondLayout
						.setVisibility(View.INVISIBLE);
			} else {
				holder.secondLayout
						.setVisibility(View.VISIBLE);

				// The second half is sized and loaded with the same formulas as the first, so both
				// columns match.
				RelativeLayout.LayoutParams secondImageParams = (RelativeLayout.LayoutParams) holder.secondImage
						.getLayoutParams();
				LinearLayout.LayoutParams secondWrapParams = (LinearLayout.LayoutParams) holder.secondImageWrap
						.getLayoutParams();
				secondImageParams.height = (WeShopShopHomeView.getScreenWidth(homeView) - BitmapUtil
						.dipToPx(this.activity, 30.0F)) / 2;
				secondWrapParams.height = (WeShopShopHomeView.getScreenWidth(homeView) - BitmapUtil
						.dipToPx(this.activity, 30.0F)) / 2;
				holder.secondImageWrap
						.setLayoutParams(secondWrapParams);
				holder.secondImage
						.setLayoutParams(secondImageParams);

				this.activity.imageLoader.loadImage(
						this.activity,
						ApiClient.getImageUrl(this.activity, secondProduct.images
								.get(0), (WeShopShopHomeView.getScreenWidth(homeView) - BitmapUtil
								.dipToPx(this.activity, 15.0F)) / 2),
						holder.secondImage,
						(WeShopShopHomeView.getScreenWidth(homeView) - BitmapUtil.dipToPx(
								this.activity, 15.0F)) / 2,
						(WeShopShopHomeView.getScreenWidth(homeView) - BitmapUtil.dipToPx(
								this.activity, 15.0F)) / 2, null, 0);
				holder.secondTitle
						.setText(secondProduct.name);
				holder.secondPrice
						.setText(secondProduct.price.format());

				holder.secondLayout
						.setOnClickListener(new ShopSecondItemClickListener(
								this, secondProduct));
			}
		}
		return itemView;
	}
}
