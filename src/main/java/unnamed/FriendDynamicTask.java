/*
 * Loads the first page of 20 friend dynamics in the background behind a loading dialog, then shows
 * the list or an error. A successful list either opens BaseActivity with it, for mode 0 or 1, or
 * is bound into a new WeShopFriendDynamicView added to the given container, for a negative mode. A
 * null result or a failed status shows an error instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.component.LayoutRelative;
import cn.ralrotra.client3350328.view.WeShopFriendDynamicView;

public final class FriendDynamicTask extends AsyncTask<Object, Object, DynamicListResult> {
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private Intent intent;
	private InnerItem innerItem;
	private DynamicListResult result;
	private LoadingDialog loadingDialog;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	
	public FriendDynamicTask(Context context, ActionItem actionItem, int mode,
			InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		super();
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog appears as soon as the task is built, before execute, and onPostExecute
		// dismisses it on every path.
		loadingDialog = LoadingDialog.create(context) ;
		loadingDialog.show() ;
	}

	@Override
	protected final DynamicListResult doInBackground(Object[] params) {
		return fetchDynamic();
	}

	@Override
	protected final void onPostExecute(DynamicListResult result) {
		// The field is the same object fetchDynamic returned, so it matches the parameter, and it
		// is null when the request threw.
		if (this.result != null) {
			if (this.result.status.success) {
				// Modes above 1 build the intent but start nothing.
				if(mode >= 0 ){
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("FriendDynamicList", this.result);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!actionItem.addToHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if(mode == 0){
						context.startActivity(intent);
					}else if(mode == 1){
						((Activity) context).startActivityForResult(intent, 60234);
					}
				}else{//不跳转，在当前位置显示动态列表
					WeShopFriendDynamicView view = new WeShopFriendDynamicView(context) ;
					view.setLayoutParams(layoutParams);
					view.bind((BaseActivity) context, this.result);
					container.addView(view);
				}
			} else {
				PlaybackHelper.showError((Activity) context, this.result.status.message,
						this.result.status);
			}
		} else {
			PlaybackHelper.showError((Activity) context,
					context.getString(R.string.load_fail), null);
		}
		loadingDialog.dismiss() ;
		super.onPostExecute(result);
	}
	
	private DynamicListResult fetchDynamic(){
		try {
			result = ApiClient.getFriendDynamics(context, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			loadingDialog.dismiss() ;
		}
		return result ;
	}
}
