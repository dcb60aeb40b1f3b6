/*
 * Loads person detail data on a worker thread using the view's page info, then shows its items or
 * reports a failure. The loading flag guards against overlapping runs and is cleared on success
 * and on exception. An unsuccessful result is posted to the UI handler as a result dialog. An
 * exception closes the progress dialog and posts an error dialog with retry.
 */
package unnamed;

import cn.ralrotra.client3350328.view.PersonDetailPageView;

/**
 * 个人详细页面加载Html
 * 
 * 
 */
public final class PersonDetailLoadTask implements Runnable
{

	final PersonDetailPageView view;

	public PersonDetailLoadTask(PersonDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		if (!PersonDetailPageView.isLoading(view))
		{
			// 载入Html
			PersonDetailPageView.setLoading(view, true);
			// 根据pageinfo加载Html
			ApiClient.logDebug("AppDebug", "StartLoadingHtml");
			try
			{
				// Only source, id, params and the page info itself come from the view; the other
				// arguments are fixed values passed through to the API client.
				PersonDetailPageView.setPageData(
						view,
						ApiClient.loadPersonDetail(PersonDetailPageView.getHostActivity(view),
								PersonDetailPageView.getPageInfo(view).source,
								PersonDetailPageView.getPageInfo(view).id, "",
								PersonDetailPageView.getPageInfo(view).params, 1, 0, "", "",
								200, PersonDetailPageView.getPageInfo(view), true));
				ApiClient.logDebug("AppDebug", "EndLoadingHtml");
				if (!PersonDetailPageView.getPageData(view).result.success)
				{
					LoadResult result = PersonDetailPageView.getPageData(view).result;
					PersonDetailPageView.getUiHandler(view).post(
							new PersonDetailResultPoster(this, result));
				}
				else
				{
					PersonDetailPageView.showPage(view, PersonDetailPageView.getHostActivity(view),
							PersonDetailPageView.getPageData(view).detail.items);
					PersonDetailPageView.setLoading(view, false);
					// 关闭载入提示框
					PersonDetailPageView.getProgressDialog(view).dismiss();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				PersonDetailPageView.setLoading(view, false);
				PersonDetailPageView.getProgressDialog(view).dismiss();
				PersonDetailPageView.getUiHandler(view).post(
						new PersonDetailErrorDialog(this, e));
			}
		}
	}
}
