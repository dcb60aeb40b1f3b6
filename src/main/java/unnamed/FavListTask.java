/*
 * Fetches the first page of a list in the background. On the UI thread it then either opens the
 * list in a new BaseActivity or adds a bound CListView to a given container. The constructor shows
 * the loading dialog, and onPostExecute dismisses it on every outcome. The fetched value is kept
 * in the result field, so onPostExecute reads that field rather than its argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.component.LayoutRelative;
import cn.ralrotra.client3350328.view.CListView;

public final class FavListTask extends AsyncTask
{
	/**
	 * Picks the outcome: 0 starts the activity, 1 starts it for result with request 60234, and a
	 * negative value builds the list inline.
	 */
	private int actionType;
	private ActionItem actionItem;
	private Context context;
	private FavListResult result;
	private InnerItem innerItem;
	private Intent intent;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;
	
	@Override
	protected final Object doInBackground( Object... params )
	{
		return fetchFavList();
	}
	
	@Override
	protected final void onPostExecute( Object result2 )
	{
		if (this.result != null)
		{
			if (this.result.status.success)
			{
				if (actionType >= 0) 
				{
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ListInfo", this.result);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					
					// Unless the action asks to stay in history, the opened activity is kept out
					// of the back stack.
					if (!this.actionItem.keepInHistory)
					{
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.actionType == 0)
					{
						this.context.startActivity(this.intent);
					} 
					else 
					{
						if (this.actionType == 1) 
						{
							( (Activity)this.context ).startActivityForResult(this.intent, 60234);
						}
					}
				} 
				else 
				{
					CListView listView = new CListView(this.context);
					listView.setLayoutParams(this.layoutParams);
					
					listView.bind((BaseActivity)this.context, this.actionItem, this.result);
					this.container.addView(listView);
				}
			} 
			else 
			{
				// A server-side failure shows the returned message; a null result, left by an
				// exception in the fetch, shows the generic load-failure text.
				PlaybackHelper.showError((Activity) this.context, this.result.status.message, this.result.status);
			}
		} 
		else 
		{
			PlaybackHelper.showError((Activity)this.context, this.context.getString(R.string.load_fail), null);
		}
		
		this.loadingDialog.dismiss();
		
		super.onPostExecute(result2);
	}
	
	public FavListTask(Context context, ActionItem actionItem, int actionType, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) 
	{
		this.context = context;
		this.actionItem = actionItem;
		this.actionType = actionType;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.loadingDialog = LoadingDialog.create(context);
		this.loadingDialog.show();
	}
	
	private FavListResult fetchFavList() 
	{
		try 
		{
			// The query is the action's own parameters, then page 1 with size 20, then the common
			// parameters; the page extension comes from UrlConfig.
			String url = UrlConfig.getServerUrl(context, "") + "/weshop/item/WsItemFavList." + UrlConfig.pageExtension + "?" + this.actionItem.actionParam + "&CurrentPage=1&PageSize=20" + UrlConfig.getCommonParams(context);
			this.result = new FavListResult(HttpClient.request(context, url, 0, true, false));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			this.loadingDialog.dismiss();
		}
		
		return result;
	}
}
