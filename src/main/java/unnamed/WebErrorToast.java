/*
 * Shows a long toast made of the localized web error text, a colon and the description the web
 * view reported.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.ralrotra.client3350328.view.WeShopAroundDetailView;

/**
 * Posted by WeShopWebViewClient on load errors through the detail view's UI handler.
 */
final class WebErrorToast
  implements Runnable
{
  private WeShopWebViewClient client;
  private String message;

  WebErrorToast(WeShopWebViewClient client, String message)
  {
    this.client = client;
    this.message = message;
  }

  @Override
  @TargetApi(8)
  public final void run()
  {
    Toast.makeText(WeShopAroundDetailView.getActivity(client.aroundView), WeShopAroundDetailView.getActivity(client.aroundView).getString(R.string.web_error) + ": " + this.message, Toast.LENGTH_LONG).show();
  }
}
