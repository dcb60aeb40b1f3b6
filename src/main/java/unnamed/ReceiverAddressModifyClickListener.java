/*
 * On click, opens the address edit page in modify mode for the receiver shown on the detail view.
 * It passes "IsModify" true, the receiver info and an ActionItem of type 213, and starts the page
 * for result with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopReceiverAddressDetailView;

/* 监听收货地址编辑按钮点击事件 */
public final class ReceiverAddressModifyClickListener implements View.OnClickListener {
	private WeShopReceiverAddressDetailView view;
	
	public ReceiverAddressModifyClickListener(WeShopReceiverAddressDetailView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		/* 显示加载弹窗 */
		WeShopReceiverAddressDetailView.getLoadingDialog(view).show();
		/* 启动收货地址编辑页 */
		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(view), BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(view));
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 213;
		intent.putExtra("ActionItem", actionItem);
		WeShopReceiverAddressDetailView.getActivity(view).startActivityForResult(intent, 60234);
		WeShopReceiverAddressDetailView.getLoadingDialog(view).dismiss();
	}
}
