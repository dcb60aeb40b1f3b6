/*
 * Opens the dialer with the shop's phone number filled in when clicked. The DIAL action does not
 * place the call itself.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3350328.view.WeShopAroundDetailView;

/**
 * 拨打店铺电话点击监听器
 * 
 * 
 */
public final class DialPhoneClickListener implements View.OnClickListener
{
	private WeShopAroundDetailView view;
	private ShopInfo shop;

	public DialPhoneClickListener(WeShopAroundDetailView view, ShopInfo shop)
	{
		this.view = view;
		this.shop = shop;
	}

	@Override
	public final void onClick(View v)
	{
		// An empty number does nothing, so no dialer opens with a bare "tel:".
		if (!shop.phone.equals(""))
		{
			Intent intent = new Intent("android.intent.action.DIAL", Uri
					.parse("tel:" + shop.phone));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			WeShopAroundDetailView.getHostActivity(view).startActivity(intent);
		}
	}
}
