/*
 * Toggles a detail page's expandable section on click, ignoring clicks while ExpandAnimationTask
 * holds the animating flag. Opening makes the section visible first and scrolls its height at 15
 * per step, with the bounce. Closing scrolls at -22 per step, and the task hides the section
 * afterwards. The arrow turns to 180 or 360 degrees only on API 11 and later, where setRotation
 * exists.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

public final class ExpandClickListener implements View.OnClickListener {
	/**页面视图*/
	private WeShopDetailPageView pageView;

	public ExpandClickListener(WeShopDetailPageView pageView) {
		super();
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View v) {
		if (!WeShopDetailPageView.isAnimating(pageView)) {
			if (WeShopDetailPageView.isCollapsed(pageView)) {
				WeShopDetailPageView.getExpandView(pageView).setVisibility(View.VISIBLE);
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
					WeShopDetailPageView.getArrowView(pageView).setRotation(180f) ;
				}
				new ExpandAnimationTask(pageView).execute(
						Math.abs(WeShopDetailPageView.getExpandView(pageView).getHeight()), 15);
			} else {
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
					WeShopDetailPageView.getArrowView(pageView).setRotation(360f) ;
				}
				new ExpandAnimationTask(pageView).execute(
						Math.abs(WeShopDetailPageView.getExpandView(pageView).getHeight()), -22);
			}
		}
	}
}
