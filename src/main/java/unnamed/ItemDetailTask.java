/*
 * Loads an item's detail data in the background and then shows it. The constructor shows a loading
 * dialog at once. doInBackground requests the detail URL and wraps the reply. onPostExecute then
 * starts a detail activity, adds a detail view to the given container, or shows an error, and
 * finally closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.component.LayoutRelative;
import cn.ralrotra.client3350328.view.WeShopDetailPageView;

public final class ItemDetailTask extends AsyncTask
{
  private ActionItem actionItem;
  private LayoutRelative container;
  private Context context;
  private DetailPageData itemInfo;
  private InnerItem innerItem;
  private LoadingDialog loadingDialog;
  private RelativeLayout.LayoutParams layoutParams;
  /**
   * Selects the outcome: 0 starts the activity, 1 starts it for a result with request code 60234,
   * and a negative value adds a detail view to container instead.
   */
  private int mode;
  private Intent launchIntent;
  
  public ItemDetailTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.actionItem = actionItem;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.loadingDialog = LoadingDialog.create(context);
    this.loadingDialog.show();
  }
  
  /**
   * Builds the URL from the base URL, the action's raw parameter string and the common parameters.
   * On any failure the trace is printed and itemInfo stays null, which onPostExecute turns into
   * the load-failed message.
   */
  private DetailPageData loadItemDetail()
  {
    try
    {
      String url = UrlConfig.getBaseUrl(this.context, "") + "/weshop/item/WsItemDetails." + UrlConfig.suffix + "?" + this.actionItem.actionParam + UrlConfig.getCommonParams(this.context);
      this.itemInfo = new DetailPageData(HttpClient.request(this.context, url, 0, true, false));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return this.itemInfo;
  }
  
  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadItemDetail();
  }
  
  @Override
  protected final void onPostExecute(Object result)
  {
    if (this.itemInfo != null)
    {
      if (this.itemInfo.status.success) {
        // mode >= 0 打开新界面，否则直接加到容器里
        if (this.mode >= 0)
        {
          this.launchIntent = new Intent(this.context, BaseActivity.class);
          this.launchIntent.putExtra("WeShopItemInfo", this.itemInfo);
          this.launchIntent.putExtra("ActionItem", this.actionItem);
          this.launchIntent.putExtra("ZID", this.actionItem.zid);
          this.launchIntent.putExtra("ActionID", this.actionItem.actionId);
          this.launchIntent.putExtra("SourceID", this.actionItem.sourceId);
          this.launchIntent.putExtra("ActionParam", this.actionItem.actionParam);
          this.launchIntent.putExtra("InnerItem", this.innerItem);
          // Without keepHistory, the detail activity is dropped from the back stack once the user
          // leaves it.
          if (!this.actionItem.keepHistory) {
            this.launchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          }
          if (this.mode == 0) {
            this.context.startActivity(this.launchIntent);
          } else if (this.mode == 1) {
            ((Activity)this.context).startActivityForResult(this.launchIntent, 60234);
          }
        }
        else
        {
          // Inline mode needs context to be a BaseActivity and needs container and layoutParams to
          // be set; the intent branches do not read the last two.
          WeShopDetailPageView detailView = new WeShopDetailPageView(this.context);
          detailView.setLayoutParams(this.layoutParams);
          detailView.setData((BaseActivity)this.context, this.actionItem, this.itemInfo);
          this.container.addView(detailView);
        }
      }
      else {
        PlaybackHelper.showMessage((Activity)this.context, this.itemInfo.status.message, this.itemInfo.status);
      }
    }
    else {
      PlaybackHelper.showMessage((Activity)this.context, this.context.getString(R.string.load_fail), null);
    }
    this.loadingDialog.dismiss();
    super.onPostExecute(result);
  }
}
