/*
 * Callback that reloads the content view's web view when performed.
 */
package unnamed;

import cn.ralrotra.client3350328.view.ContentShowView;

public final class ReloadAction implements LoadCallback
{
	private ContentShowView view;

	public ReloadAction(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final void perform()
	{
		this.view.webView.reload();
	}
}
