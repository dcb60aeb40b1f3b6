/*
 * Click handler that starts the share activity with the action item and the page's title as extras
 * named ActionItem and Title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.ShareActivity;
import cn.ralrotra.client3350328.view.ContentShowView;

public final class ShareActionListener
implements View.OnClickListener
{
	private ContentShowView view;
	private ActionItem actionItem;
	private HtmlPage info;

	public ShareActionListener(ContentShowView view, ActionItem actionItem, HtmlPage info)
	{
		this.view = view;
		this.actionItem = actionItem;
		this.info = info;
	}

	@Override
	public final void onClick(View clickedView)
	{
		Intent intent = new Intent(view.context, ShareActivity.class);
		intent.putExtra("ActionItem", actionItem);
		intent.putExtra("Title", info.title);
		view.context.startActivity(intent);
	}
}
