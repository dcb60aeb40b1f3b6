package unnamed;

import cn.ralrotra.client3350328.MyApplication;

public final class ResetFlagTask
	implements Runnable
{
	private MyApplication application;

	public ResetFlagTask(MyApplication paramMyApplication)
	{
		this.application = paramMyApplication;
	}

	/**
	 * Clears the application's initializing flag when run.
	 */
	public final void run()
	{
		MyApplication.setInitializing(this.application, false);
	}
}
