/*
 * Runnable that clears the application's initializing flag when it runs, with no other effect.
 */
package unnamed;

import cn.ralrotra.client3350328.MyApplication;

public final class ResetFlagTask
	implements Runnable
{
	private MyApplication application;

	public ResetFlagTask(MyApplication application)
	{
		this.application = application;
	}

	public final void run()
	{
		MyApplication.setInitializing(this.application, false);
	}
}
