/*
 * Fetches a shop location's details in an AsyncTask, then opens a detail page or embeds a detail
 * view in a given container. The constructor shows a progress dialog at once, and doInBackground
 * requests details by location id. onPostExecute acts by mode: 0 starts the page, 1 starts it for
 * result with code 60234, and a negative mode adds a WeShopAroundDetailView to the container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.component.LayoutRelative;
import cn.ralrotra.client3350328.view.WeShopAroundDetailView;

/* 获取门店详情任务 */
public final class ShopDetailLoadTask extends AsyncTask {
	private ActionItem actionItem;
	private Context context;
	/**
	 * Mode 0 starts the page and 1 starts it for result; any negative value embeds the view. A
	 * value above 1 builds the intent but starts nothing.
	 */
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private int shopLocId;
	private Intent intent;
	private ShopDetailResult result;
	private LoadingDialog progressDialog;
	
	public ShopDetailLoadTask(Context context, ActionItem actionItem, int mode,
			int shopLocId, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.actionItem = actionItem;
		this.context = context;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.shopLocId = shopLocId;
		// The dialog appears as soon as the task is constructed, before execute is called.
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}
	
	private ShopDetailResult loadShopDetail() {
		try {
			// Without a network no request is made and the result field stays null, so
			// onPostExecute also shows the invalid-location message after the network message.
			if (BitmapUtil.isNetworkAvailable(context)) {
				String actionParam = actionItem.actionParam;
				// The URL is the base URL plus the wslocdetails page, locId set to shopLocId, and
				// the common parameters.
				String url = UrlConfig.getBaseUrl(context, "") + "/weshop/shoploc/wslocdetails." + UrlConfig.pageSuffix
						+ "?locId=" + shopLocId + UrlConfig.getCommonParams(context);
				result = new ShopDetailResult(HttpClient.request(context, url, 0, true, false));
			} else {
				/* 没有网络连接时给出提示 */
				PlaybackHelper.showMessage((Activity)context, context.getString(R.string.network_not_avaliable), null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
			// The real failure shows; the task is cancelled, so onPostExecute does not call the
			// location invalid.
			PlaybackHelper.showMessage((Activity)context, e.getMessage(), null);
			cancel(false);
		}
		
		return result;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return loadShopDetail();
	}
	
	@Override
	protected final void onPostExecute(Object obj) {
		ShopDetailResult result = (ShopDetailResult) obj;
		// A null result and a result without shopDetail both lead to the invalid-location message,
		// and the dialog is still dismissed below.
		if ((result == null) || (result.shopDetail == null)) {
			PlaybackHelper.showMessage((Activity)context, context.getString(R.string.shop_loc_invalid), null);
		}
		else {
			if (mode >= 0) {
				ApiClient.logDebug("ZhuiDebug", "ActionHandle  shopDetail...." + actionItem.actionType);
				ApiClient.logDebug("ZhuiDebug", "ActionHandle  shopDetail...." + result);
				
				/* 启动门店详情页 */
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("AroundShopDetail", result.shopDetail);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);
				// With keepHistory false, FLAG_ACTIVITY_NO_HISTORY keeps the detail page off the
				// back stack once the user leaves it.
				if (!actionItem.keepHistory) {
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
				if (mode == 0) {
					context.startActivity(intent);
				} else if (mode == 1) {
					((Activity)context).startActivityForResult(intent, 60234);
				}
			} else {
				/* 在容器中直接显示门店详情 */
				WeShopAroundDetailView detailView = new WeShopAroundDetailView(context);
				detailView.setLayoutParams(layoutParams);
				detailView.setData((BaseActivity)context, result.shopDetail);
				container.addView(detailView);
			}
		}
		progressDialog.dismiss();
		super.onPostExecute(obj);
	}
}
