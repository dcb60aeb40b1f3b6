/*
 * Opens the picture picker for an evaluation when the view's cover list has entries, and otherwise
 * posts ShowNoAlbumMessageRunnable to the view's handler. The picker is a BaseActivity started for
 * a result with request code 60234, the same code PicPickResultHandler checks. It receives an
 * ActionItem, the first cover and the pictures already selected, so the pick can start from the
 * current choice.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopEvaluationView;

import java.io.Serializable;

public final class AddPicClickListener implements View.OnClickListener {
	/**评论视图*/
	final WeShopEvaluationView evaluationView;

	public AddPicClickListener(WeShopEvaluationView view) {
		super();
		evaluationView = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopEvaluationView.getCoverList(evaluationView).size() > 0) {
			Intent intent = new Intent(WeShopEvaluationView.getActivity(evaluationView),
					BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 200007;
			intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(evaluationView).get(0));
			intent.putExtra("ActionItem", actionItem);
			intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(evaluationView));
			WeShopEvaluationView.getActivity(evaluationView).startActivityForResult(intent, 60234);
		} else {
			WeShopEvaluationView.getHandler(evaluationView).post(new ShowNoAlbumMessageRunnable(this)) ;
		}
	}
}
