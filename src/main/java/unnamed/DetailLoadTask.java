/*
 * Starts the background loads of a detail page when a refresh asks for them. The picture task runs
 * only when the page has a picture holder and the data's settings allow pictures. The extra task
 * runs unless the application-wide skip flag is set, and the page view keeps a handle to each task
 * it is given.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.ralrotra.client3350328.MyApplication;
import cn.ralrotra.client3350328.view.WeShopDetailPageView;


public final class DetailLoadTask implements RefreshCallback {
	private WeShopDetailPageView pageView;
	private DetailPageData data;

	public DetailLoadTask(WeShopDetailPageView pageView, DetailPageData data) {
		super();
		this.pageView = pageView;
		this.data = data;
	}

	@Override
	public final void startLoading() {
		// The picture task gets the page data's picture source and null as its third argument.
		// With pictures off or no holder, no picture task is made.
		if (WeShopDetailPageView.getPicHolder(pageView) != null && data.settings.showPics) {
			WeShopDetailPageView.setPicLoadTask(pageView, new PicLoadTask(WeShopDetailPageView.getActivity(pageView),
					WeShopDetailPageView.getPicHolder(pageView), null, data.picSource));
			// executeOnExecutor exists from API 11; older devices fall back to execute(). The shared
			// pool's idle threads end, where a pool made per load kept its threads for good.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				WeShopDetailPageView.getPicLoadTask(pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				WeShopDetailPageView.getPicLoadTask(pageView).execute();
		}

		// This check is apart from the picture branch, so the extra load still runs when pictures
		// are skipped.
		if (!MyApplication.skipExtraLoad) {
			WeShopDetailPageView.setExtraLoadTask(pageView, new ExtraLoadTask(WeShopDetailPageView.getActivity(pageView)));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				WeShopDetailPageView.getExtraLoadTask(pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				WeShopDetailPageView.getExtraLoadTask(pageView).execute();
		}
	}
}
