/*
 * Opens AlbumActivity from a gallery tap, with isExtends set true and the detail data's picture
 * URLs under piclist. It reads the page view's detail data and picture list without a null check,
 * so both must be loaded before the first tap.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3350328.AlbumActivity;
import cn.ralrotra.client3350328.view.WeShopDetailPageView;

public final class GalleryAlbumClickListener implements
		AdapterView.OnItemClickListener {
	/**页面视图*/
	private WeShopDetailPageView pageView;

	public GalleryAlbumClickListener(WeShopDetailPageView pageView) {
		super();
		this.pageView = pageView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Opens the album screen with every picture URL of the detail data as a String array; the
		// clicked position is not used.
		Intent intent = new Intent(WeShopDetailPageView.getActivity(pageView), AlbumActivity.class) ;
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", (String[]) WeShopDetailPageView.getDetailData(pageView).picData.picUrls.toArray(
				new String[]{}));
		WeShopDetailPageView.getActivity(pageView).startActivity(intent);
	}
}
