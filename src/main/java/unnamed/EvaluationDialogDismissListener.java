/*
 * Dismisses the evaluation dialog on any button press, whichever index arrives. The view given to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.WeShopEvaluationView;

public final class EvaluationDialogDismissListener implements DialogInterface.OnClickListener {
	
	public EvaluationDialogDismissListener(WeShopEvaluationView weShopEvaluationView) {
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}
