package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.ShareActivity;
import cn.ralrotra.client3350328.view.WeShopDetailPageView;

/**
 * Opens the share screen with the item's title, its first image and the action item.
 */
public final class ShareClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ShareClickListener(WeShopDetailPageView paramWeShopDetailPageView) 
	{
		this.view = paramWeShopDetailPageView;
	}
	
	@Override
	public final void onClick( View paramView ) 
	{
		Intent localIntent = new Intent(WeShopDetailPageView.getBaseActivity(this.view), ShareActivity.class);
		localIntent.putExtra("Title", WeShopDetailPageView.getDetailResult(this.view).item.title);
		
		// Only the first image is passed, and only when there is one. The description extra is
		// always the fixed text "description".
		if (WeShopDetailPageView.getDetailResult(this.view).item.images.size() > 0) 
		{
			localIntent.putExtra("ImageURL", (String)WeShopDetailPageView.getDetailResult(this.view).item.images.get(0));
		}
		
		localIntent.putExtra("Description", "description");
		localIntent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(this.view));
		
		WeShopDetailPageView.getBaseActivity(this.view).startActivity(localIntent);
	}
}
