/*
 * Pull-to-refresh callback for the person detail page; it asks the host activity to refresh with
 * the page data already loaded.
 */
package unnamed;

import cn.ralrotra.client3350328.view.PersonDetailPageView;

/**
 * 个人详细页面刷新回调
 * 
 * 
 */
public final class PersonDetailRefreshCallback implements RefreshCallback
{
	private PersonDetailPageView view;

	public PersonDetailRefreshCallback(PersonDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onRefresh()
	{
		PersonDetailPageView.getHostActivity(view).refreshPage(PersonDetailPageView.getPageData(view));
	}
}
