/*
 * Hands an options menu to the content view and rebuilds it, passing true to reloadMenu only when
 * OrgURL is non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client3350328.view.ContentShowView;

public class ContentMenuBinder {
	public final ContentShowView contentView;

	public ContentMenuBinder(ContentShowView view) {
		this.contentView = view;
	}

	public void bindMenu(Menu menu) {
		this.contentView.mMenu = menu;
		// OrgURL must be non-null here, because equals is called on it.
		this.contentView.reloadMenu(!this.contentView.OrgURL.equals(""));
	}
}
