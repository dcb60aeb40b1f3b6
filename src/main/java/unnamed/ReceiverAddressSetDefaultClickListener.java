/*
 * Starts making the shown address the default. A click shows the detail view's loading dialog and
 * runs ReceiverAddressSetDefaultRunnable on a new thread, which dismisses the dialog when it is
 * done.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopReceiverAddressDetailView;

/* 设为默认收货地址按钮点击事件 */
public final class ReceiverAddressSetDefaultClickListener implements View.OnClickListener {
	final WeShopReceiverAddressDetailView view;
	
	public ReceiverAddressSetDefaultClickListener(WeShopReceiverAddressDetailView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
		new Thread(new ReceiverAddressSetDefaultRunnable(this)).start();
	}
}
