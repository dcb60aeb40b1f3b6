/*
 * Scrolls a detail page gallery on its own, one item every three seconds, until the running thread
 * is interrupted. The direction lives in the page view's scrolling-back flag, which flips when the
 * position read before a scroll is at either end, so the gallery runs forward to the last picture
 * and then back to the first.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

public final class AutoScrollRunnable implements Runnable {
	/**页面视图*/
	private WeShopDetailPageView pageView;

	public AutoScrollRunnable(WeShopDetailPageView pageView) {
		super();
		this.pageView = pageView;
	}

	@Override
	public final void run() {
		while (true) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				// An interrupt ends the scrolling.
				return;
			}
			// The position is read before scrolling, so with three pictures a forward step taken
			// from position 2 flips the direction and the next tick goes back. With no picture
			// URLs the bound is -1, so every forward tick flips it.
			int curPos = WeShopDetailPageView.getGallery(pageView).getSelectedItemPosition();
			WeShopDetailPageView.setTouched(pageView, false);
			if (WeShopDetailPageView.isScrollingBack(pageView)) {
				WeShopDetailPageView.getGallery(pageView).scrollToPrevious();
				if (curPos <= 0)
					WeShopDetailPageView.setScrollingBack(pageView, !WeShopDetailPageView.isScrollingBack(pageView));
			} else {
				WeShopDetailPageView.getGallery(pageView).scrollToNext();
				if (curPos >= WeShopDetailPageView.getDetailData(pageView).picData.picUrls.size() - 1)
					WeShopDetailPageView.setScrollingBack(pageView, !WeShopDetailPageView.isScrollingBack(pageView));
			}
		}
	}
}
