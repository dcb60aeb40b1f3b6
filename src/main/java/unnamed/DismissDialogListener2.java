package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3350328.MyCouponActivity;

public final class DismissDialogListener2 implements View.OnClickListener {
	private Dialog dialog;

	public DismissDialogListener2(MyCouponActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
