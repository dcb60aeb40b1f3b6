/*
 * Retry button of the module page error dialog; it shows the progress dialog again and reruns the
 * page's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.ModulePageView;

/**
 * 模块页面错误重试事件监听器
 * 
 * 
 */
final class ModulePageErrorRetryListener implements
		DialogInterface.OnClickListener
{
	private ModulePageErrorDialog dialog;

	ModulePageErrorRetryListener(ModulePageErrorDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which)
	{
		ModulePageView.getProgressDialog(dialog.loader.view).show();
		new Thread(ModulePageView.getLoadTask(dialog.loader.view)).start();
	}
}
