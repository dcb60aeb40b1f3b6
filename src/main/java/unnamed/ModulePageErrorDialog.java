/*
 * Shows the load error's message in a dialog offering retry or exit; it runs when posted to the
 * module page's error handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3350328.view.ModulePageView;

/**
 * 模块页面错误对话框
 * 
 * 
 */
final class ModulePageErrorDialog implements Runnable
{
	/**
	 * Kept package-visible so the retry and exit listeners can reach the module page view through
	 * it.
	 */
	final ModulePageLoadTask	loader;
	private Exception			error;

	ModulePageErrorDialog(ModulePageLoadTask loader, Exception e)
	{
		this.loader = loader;
		this.error = e;
	}

	@Override
	public final void run()
	{
		new AlertDialog.Builder(ModulePageView.getHostActivity(this.loader.view))
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.str_customdialog)
				.setMessage(this.error.getMessage())
				.setPositiveButton(R.string.retry,
						new ModulePageErrorRetryListener(this))
				.setNegativeButton(R.string.exit,
						new ModulePageErrorExitListener(this)).show();
	}
}
