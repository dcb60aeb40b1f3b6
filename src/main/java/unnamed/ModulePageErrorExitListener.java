/*
 * Exit button of the module page error dialog; it finishes the host activity, reaching the view
 * through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.ModulePageView;

/**
 * 模块页面错误退出监听器
 * 
 * 
 */
final class ModulePageErrorExitListener implements
		DialogInterface.OnClickListener
{
	private ModulePageErrorDialog dialog;

	ModulePageErrorExitListener(ModulePageErrorDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which)
	{
		ModulePageView.getHostActivity(dialog.loader.view).finish();
	}

}
