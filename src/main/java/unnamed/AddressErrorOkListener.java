/*
 * Supplies a do-nothing DialogInterface button listener. Pressing the button therefore only
 * dismisses the dialog, which AlertDialog buttons do by default.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView;

/* 弹窗点击事件空函数 */
public final class AddressErrorOkListener implements DialogInterface.OnClickListener {
	public AddressErrorOkListener(WeShopReceiverAddressAddView weShopReceiverAddressAddView) {
	}
	
	/**
	 * Does nothing on click, and the constructor ignores its view argument.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
