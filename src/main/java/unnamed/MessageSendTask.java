/*
 * Sends the typed message by building the add-message URL from the user's parameters and the
 * URL-encoded text, then requesting it. Depending on the status, it posts either a failure
 * runnable or an add runnable to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageSendTask implements Runnable {
	final MessageSendClickListener listener;

	public MessageSendTask(MessageSendClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			BaseActivity activity = WeShopMessageHistroyListView.getActivity(listener.view);
			String userParams = WeShopMessageHistroyListView.getUserInfo(listener.view).params;
			String message = WeShopMessageHistroyListView.getInput(listener.view).getMessageText();
			// URLEncoder.encode without a charset uses the platform's default encoding.
			String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/user/WsMsgAdd." + UrlConfig.extension + 
					"?" + userParams + "&Msg=" + URLEncoder.encode(message) + UrlConfig.getQueryParams(activity);
			// Every UI change that follows is posted to the handler rather than made on this
			// thread.
			ApiResult response = new ApiResult(HttpClient.request(activity, url, 0, true, false));
			if (!response.status.success)
				WeShopMessageHistroyListView.getHandler(listener.view).post(new MessageSendFailedRunnable(this, response));
			else
				WeShopMessageHistroyListView.getHandler(listener.view).post(new MessageAddRunnable(this, response));
		} catch (final Exception ex) {
			// An exception shows its message, and the input is not cleared.
			ex.printStackTrace();
			WeShopMessageHistroyListView.getHandler(listener.view).post(new Runnable() {
				public void run() {
					WeShopMessageHistroyListView.showMessage(listener.view,
							WeShopMessageHistroyListView.getActivity(listener.view), ex.getMessage());
				}
			});
		}
	}
}
