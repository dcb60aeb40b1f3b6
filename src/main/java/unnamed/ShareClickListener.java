/*
 * Opens ShareActivity with the item's title, the page's action item and a fixed description
 * string. The first image URL is added only when the item has at least one image.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.ShareActivity;
import cn.ralrotra.client3350328.view.WeShopDetailPageView;

public final class ShareClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ShareClickListener(WeShopDetailPageView view) 
	{
		this.view = view;
	}
	
	@Override
	public final void onClick( View clickedView ) 
	{
		Intent intent = new Intent(WeShopDetailPageView.getBaseActivity(this.view), ShareActivity.class);
		intent.putExtra("Title", WeShopDetailPageView.getDetailResult(this.view).item.title);
		
		// With no images, the ImageURL extra is absent rather than set to null.
		if (WeShopDetailPageView.getDetailResult(this.view).item.images.size() > 0) 
		{
			intent.putExtra("ImageURL", WeShopDetailPageView.getDetailResult(this.view).item.images.get(0));
		}
		
		intent.putExtra("Description", "description");
		intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(this.view));
		
		WeShopDetailPageView.getBaseActivity(this.view).startActivity(intent);
	}
}
