/*
 * Background task that fetches the current page of a content view and hands the result to the UI
 * thread. It reads the display preferences, calls the API with the view's item, URL, page and
 * refresh flag, and keeps the returned info on the view. If the result reports failure, it shows
 * an action dialog. Otherwise it posts a runnable to render the content. Exceptions post an error
 * runnable instead.
 */
package unnamed;

import cn.ralrotra.client3350328.view.ContentShowView;

public final class ContentLoader implements Runnable {
	final ContentShowView view;

	public ContentLoader(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// The loading flag stops a second run from fetching while one is in progress.
			if (!(this.view.loading)) {
				ApiClient.log("AppDebug", "screenwidth" + this.view.screenwidth + ":");
				this.view.loading = true;
				if (this.view.CurrentPage == 1) 
					this.view.webcontent = new StringBuilder();

				int noOptimize = this.view.prefs.getInt("NoOptimize", 0);
				this.view.NightMode = this.view.prefs.getBoolean("NightMode", false);

				this.view.contentshowInfo = ApiClient.loadContentShow(this.view.context, this.view.showItem.zid, this.view.showItem.actionId, 
						this.view.url, this.view.showItem.actionParam, this.view.CurrentPage, noOptimize, this.view.NavID, 
						this.view.Refresh, this.view.screenwidth, this.view.showItem, 
						this.view.Refresh == "1");
				// Refresh is used for this request only, so later page loads don't refresh again.
				this.view.Refresh = "0";

				this.view.progressDialog.dismiss();

				ApiClient.log("AppDebug", "EndLoadingHtml");
				if (!this.view.contentshowInfo.result.success) {
					this.view.progressDialog.dismiss();
					this.view.showActionDialog(this.view.context, this.view.contentshowInfo.result);
					return;
				}
				this.view.mHandler.post(new ContentLoadedRunnable(this));
				this.view.loading = false;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			this.view.loading = false;
			this.view.progressDialog.dismiss();
			this.view.mHandler.post(new ContentErrorRunnable(this, exception));
			return;
		}
	}
}
