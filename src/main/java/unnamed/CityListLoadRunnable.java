/*
 * Loads the city list on a worker thread and then takes one of three paths. A failed status posts
 * an error notice to the view's handler. A result with data opens a BaseActivity page for result.
 * Anything else posts an empty-list notice. The request code 60234 used here is the one
 * ReceiverAddActivityResultListener checks before it reads the chosen regions. The view's loading
 * dialog is dismissed on every path, including when an exception is thrown.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView;

/* 城市列表加载任务 */
final class CityListLoadRunnable implements Runnable {
	final ReceiverRegionClickListener listener;
	
	CityListLoadRunnable(ReceiverRegionClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		try {
			// The status is checked before hasData, so a failed result never opens the page even
			// if it carries data.
			CityListResult cityListInfo = ApiClient.loadCityList(WeShopReceiverAddressAddView.getActivity(listener.view), 1);
			if (!cityListInfo.status.success) {
				/* 加载城市列表出错，给出提示 */
				WeShopReceiverAddressAddView.getHandler(listener.view).post(new CityListErrorRunnable(this, cityListInfo));
			} else if (cityListInfo.hasData) {
				/* 启动城市列表页 */
				Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(listener.view), BaseActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("cityListInfo", cityListInfo);
				bundle.putInt("level", 0);
				intent.putExtras(bundle);
				ActionItem actionItem = new ActionItem();
				actionItem.actionType = 200005;
				intent.putExtra("ActionItem", actionItem);
				WeShopReceiverAddressAddView.getActivity(listener.view).startActivityForResult(intent, 60234);
			} else {
				WeShopReceiverAddressAddView.getHandler(listener.view).post(new CityListEmptyRunnable(this));
			}
			
			listener.view.loadingDialog.dismiss();
		} catch (final Exception ex) {
			listener.view.loadingDialog.dismiss();
			ex.printStackTrace();
			/* 加载城市列表出错，给出提示 */
			WeShopReceiverAddressAddView.getHandler(listener.view).post(new Runnable() {
				public void run() {
					WeShopReceiverAddressAddView.showError(listener.view, WeShopReceiverAddressAddView.getActivity(listener.view), ex.getMessage());
				}
			});
		}
	}
}
