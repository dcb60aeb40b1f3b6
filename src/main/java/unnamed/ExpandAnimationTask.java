/*
 * Scrolls a detail page's expandable section a set distance in steps from a background thread,
 * with each step applied on the UI thread through a progress update. A positive step size adds a
 * short bounce. The animating flag is set before the run and cleared after it, and at that point
 * the collapsed flag flips and a section that was open is hidden.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

/**展开动画异步任务*/
public final class ExpandAnimationTask extends AsyncTask<Integer, Integer, Void> {
	/**页面视图*/
	private WeShopDetailPageView pageView;
	
	/**构造函数，初始化容器*/
	ExpandAnimationTask(WeShopDetailPageView pageView) {
		super();
		this.pageView = pageView;
	}

	@Override
	protected final Void doInBackground(Integer[] args) {
		return animateScroll(args);
	}

	@Override
	protected final void onProgressUpdate(Integer[] progress) {
		// Scrolls by the step size unless step k would pass the total, and then only by what is
		// left: a total of 100 at size 15 gives 15 six times, then 15 - 5 = 10 at k = 7.
		int totalDistance = progress[0].intValue();
		int scrollY = progress[1].intValue();
		int step = progress[2].intValue();
		int currentDistance = Math.abs(scrollY) * step;
		int remaining = totalDistance - currentDistance;
		int currentScrollY;
		if (scrollY < 0) {
			if (remaining > 0)
				currentScrollY = scrollY;
			else
				currentScrollY = -(Math.abs(scrollY) - Math.abs(remaining));
		} else {
			if (remaining > 0)
				currentScrollY = scrollY;
			else
				currentScrollY = Math.abs(scrollY) - Math.abs(remaining);
		}
		WeShopDetailPageView.scrollExpandBy(pageView, currentScrollY);
	}

	@Override
	protected final void onPreExecute() {
		WeShopDetailPageView.setAnimating(pageView, true);
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	@Override
	protected final void onPostExecute(Void result) {
		if (!WeShopDetailPageView.isCollapsed(pageView))
			WeShopDetailPageView.getExpandView(pageView).setVisibility(View.INVISIBLE);
		WeShopDetailPageView.setCollapsed(pageView, !WeShopDetailPageView.isCollapsed(pageView));
		WeShopDetailPageView.setAnimating(pageView, false);
		super.onPostExecute(result);
	}

	/**滚动动画：初始总距离，单位步长，步长*/
	private Void animateScroll(Integer[] intArgs) {
		if (intArgs.length == 2) {
			int totalDistance = intArgs[0].intValue();
			int scrollY = intArgs[1].intValue();
			// The count rounds up: 100 at size -22 gives 4 + 1 = 5 steps, and the last scrolls
			// -12. The size must be nonzero.
			int step = totalDistance / Math.abs(scrollY);
			if (totalDistance % Math.abs(scrollY) != 0)
				++step;
			for (int i = 0; i < step; ++i) {
				publishProgress(intArgs[0], intArgs[1], i + 1);
				try {
					Thread.sleep(2L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			// The bounce uses a tenth of the total at a quarter of the size, so 100 at 15 goes
			// back 3, 3, 3 and 1, then forward by the same steps.
			if (intArgs[1].intValue() > 0) {
				totalDistance = (intArgs[0].intValue() * 10) / 100;
				step = totalDistance / Math.abs(intArgs[1].intValue() / 4);
				if (totalDistance % Math.abs(intArgs[1].intValue() / 4) != 0)
					++step;
				for (int i = 0; i < step; ++i) {
					publishProgress(totalDistance, -intArgs[1].intValue() / 4,
							i + 1);
					try {
						Thread.sleep(20L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				for (int i = 0; i < step; ++i) {
					publishProgress(totalDistance, intArgs[1].intValue() / 4, i + 1);
					try {
						Thread.sleep(10L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}
}
