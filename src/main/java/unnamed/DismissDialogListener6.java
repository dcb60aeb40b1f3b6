package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.WeShopEvaluationView;

public final class DismissDialogListener6 implements DialogInterface.OnClickListener {
	
	public DismissDialogListener6(WeShopEvaluationView weShopEvaluationView) {
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}
