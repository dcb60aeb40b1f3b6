/*
 * Copies the view's shop info into the shop detail widgets and the host activity's title, and does
 * nothing when that info is null. Most text fields are set only when non-empty, so their existing
 * text stays. Business hours and phone always get a value, with a fallback when empty. It touches
 * views directly, so it has to run on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopAroundDetailView;

/**
 * 周边详情页面填充任务
 * 
 * 
 */
public final class DetailFillTask implements Runnable
{
	private WeShopAroundDetailView view;

	public DetailFillTask(WeShopAroundDetailView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		// The hours label is this prefix plus the hours, or plus "暂无" when there are none, e.g.
		// "营业时间: 9:00-21:00".
		String strDate = "营业时间: ";
		if (WeShopAroundDetailView.getShopInfo(view) != null)
		{
			// 标题
			if (!WeShopAroundDetailView.getShopInfo(view).name.equals(""))
			{
				WeShopAroundDetailView.getNameText(view).setText(
						WeShopAroundDetailView.getShopInfo(view).name);
				WeShopAroundDetailView.getHostActivity(view).setTitleText(WeShopAroundDetailView.getShopInfo(view).name);
			}
			else
			{
				WeShopAroundDetailView.getHostActivity(view).setTitle(R.string.around_shop_title);
			}
			// 图片
			if (!WeShopAroundDetailView.getShopInfo(view).imageUrl.equals(""))
			{
				// Loads the shop image scaled to 70 by 70 into the image view.
				WeShopAroundDetailView.getHostActivity(view).imageLoader.loadScaledImage(
						WeShopAroundDetailView.getHostActivity(view),
						WeShopAroundDetailView.getShopInfo(view).imageUrl,
						WeShopAroundDetailView.getShopImage(view), 70, 70, "", 0);
			}
			// 营业时间
			if (!WeShopAroundDetailView.getShopInfo(view).businessHours.equals(""))
			{
				strDate += WeShopAroundDetailView.getShopInfo(view).businessHours;
				WeShopAroundDetailView.getHoursText(view).setText(strDate);
			}
			else
			{
				strDate += "暂无";
				WeShopAroundDetailView.getHoursText(view).setText(strDate);
			}
			// 地址
			if (!WeShopAroundDetailView.getShopInfo(view).address.equals(""))
			{
				WeShopAroundDetailView.getAddressText(view).setText(
						WeShopAroundDetailView.getShopInfo(view).address);
			}
			// 详细信息
			if (!WeShopAroundDetailView.getShopInfo(view).description.equals(""))
			{
				WeShopAroundDetailView.getDescriptionText(view).setText(
						WeShopAroundDetailView.getShopInfo(view).description);
			}
			// 电话号码
			if (!WeShopAroundDetailView.getShopInfo(view).phone.equals(""))
			{
				WeShopAroundDetailView.getPhoneText(view).setText(
						WeShopAroundDetailView.getShopInfo(view).phone);
			}
			else
			{
				WeShopAroundDetailView.getPhoneText(view).setText(R.string.around_no_phone);
			}
			// 网页内容
			if (!WeShopAroundDetailView.getShopInfo(view).webUrl.equals(""))
			{
				// The web view loads the shop page only when a url is given; otherwise it keeps
				// whatever it showed before.
				WeShopAroundDetailView.getWebView(view).loadUrl(
						WeShopAroundDetailView.getShopInfo(view).webUrl);
			}
			// 特别活动
			if (!WeShopAroundDetailView.getShopInfo(view).promotion.equals(""))
			{
				WeShopAroundDetailView.getPromotionText(view).setText(
						WeShopAroundDetailView.getShopInfo(view).promotion);
			}
			// Only discount type 1 shows the "折" badge on the discount color. Any other value
			// hides the label with INVISIBLE, which keeps its space in the layout.
			switch (WeShopAroundDetailView.getShopInfo(view).discountType)
			{
			case 1:
				WeShopAroundDetailView.getDiscountLabel(view).setText("折");
				WeShopAroundDetailView.getDiscountLabel(view).setBackgroundColor(
						view.getResources().getColor(R.color.discount));
				break;
			default:
				WeShopAroundDetailView.getDiscountLabel(view).setVisibility(View.INVISIBLE);
				break;
			}
		}
	}
}
