/*
 * Handles the evaluation submit button. It hides the keyboard and shows a toast when the view
 * refuses submitting; otherwise it starts SubmitTask on a new thread with the uploaded picture
 * ids.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3350328.view.WeShopEvaluationView;

public final class SubmitClickListener implements View.OnClickListener {
	final WeShopEvaluationView evaluationView;
	final ActionItem actionItem ;
	
	public SubmitClickListener(WeShopEvaluationView view, ActionItem actionItem) {
		super();
		evaluationView = view;
		this.actionItem = actionItem;
	}

	@Override
	public final void onClick(View v) {
		WeShopEvaluationView.getInputManager(evaluationView).hideSoftInputFromWindow(
				 WeShopEvaluationView.getMessageEdit(evaluationView)
						.getWindowToken(), 0);
		if(! WeShopEvaluationView.canSubmit(evaluationView)){
			Toast.makeText(WeShopEvaluationView.getActivity(evaluationView), R.string.evaluate_cannot_submit, Toast.LENGTH_SHORT).show() ;
		}else{
			String picIds = "";
			// Each uploaded item adds its first picture's id plus a comma, so ids 5 and 9 give
			// "5,9,". No uploads give an empty string, which SubmitTask reads as no pictures.
			for( int i = 0 ; i < WeShopEvaluationView.getUploadedPics(evaluationView).size(); i++){
				picIds += WeShopEvaluationView.getUploadedPics(evaluationView).get(i).pics.get(0).id + "," ;
			}
			new Thread(new SubmitTask(this, picIds)).start();
		}
	}
}
