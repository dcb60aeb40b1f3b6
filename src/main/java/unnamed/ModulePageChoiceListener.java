/*
 * Handles a tap in a choice dialog. Indexes below the number of actions run that action, and the
 * index right after them loads more pages.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.ModulePageView;

/**
 * 模块页面选择监听器
 * 
 * 
 */
public final class ModulePageChoiceListener implements
		DialogInterface.OnClickListener
{

	private ModulePageView view;
	private LoadResult result;
	private Context context;
	private CharSequence[] items;

	public ModulePageChoiceListener(ModulePageView view, LoadResult result,
			Context context, CharSequence[] items)
	{
		this.view = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{

		// 如果点击的是菜单项
		if (which < result.actions.size())
			PlaybackHelper.performAction(context, result.actions.get(which), null);
		else
		{
			// With 3 actions, taps 0 to 2 run an action. Tap 3 loads the next page on a new thread
			// unless noMorePages is set, and any later index does nothing.
			if (which == result.actions.size())
			{
				// 如果还有下一页
				if (!result.noMorePages)
				{
					new Thread(ModulePageView.getLoadTask(view)).start();
				}
			}
		}
	}

}
