/*
 * Load callback for the person detail page that reloads it through the view, passing the view's
 * own host activity.
 */
package unnamed;

import cn.ralrotra.client3350328.view.PersonDetailPageView;

/**
 * 个人详细页面重新加载回调
 * 
 * 
 */
public final class PersonDetailReloadCallback implements LoadCallback
{
	private PersonDetailPageView view;

	public PersonDetailReloadCallback(PersonDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onLoad()
	{
		PersonDetailPageView.reload(view, PersonDetailPageView.getHostActivity(view));
	}
}
