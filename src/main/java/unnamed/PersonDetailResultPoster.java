/*
 * Posted by the person detail load task when a result is unsuccessful; it shows that result in the
 * view's result dialog on the host activity.
 */
package unnamed;

import cn.ralrotra.client3350328.view.PersonDetailPageView;

/**
 * 个人详细页面结果发送通知
 * 
 * 
 */
final class PersonDetailResultPoster implements Runnable
{
	private PersonDetailLoadTask task;
	private LoadResult result;

	PersonDetailResultPoster(PersonDetailLoadTask task, LoadResult result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run()
	{
		task.view.showResultDialog(PersonDetailPageView.getHostActivity(task.view), result);
	}
}
