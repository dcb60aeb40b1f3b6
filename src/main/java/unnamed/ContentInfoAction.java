/*
 * Callback that asks the content view's activity to show the load info last stored on the view.
 */
package unnamed;

import cn.ralrotra.client3350328.view.ContentShowView;

public final class ContentInfoAction implements RefreshCallback
{
	private ContentShowView view;

	public ContentInfoAction(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final void perform()
	{
		this.view.context.showContentInfo(view.contentshowInfo);
	}
}
