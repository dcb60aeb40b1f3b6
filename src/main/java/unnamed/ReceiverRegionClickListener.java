/*
 * Opens the region choice on the address add page. A click shows the page's loading dialog, then
 * CityListLoadRunnable loads the city list on a new thread with this listener as its owner.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView;

/* 监听选择收货地址（区域）点击事件 */
public final class ReceiverRegionClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;
	
	public ReceiverRegionClickListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		// The loading dialog opened here is dismissed by CityListLoadRunnable on every outcome,
		// including exceptions.
		view.loadingDialog.show();
		/* 启动城市列表加载任务 */
		new Thread(new CityListLoadRunnable(this)).start();
	}
}
