/*
 * Handles the result of the picture picker that AddPicClickListener starts, and acts only on
 * request code 60234 with result code 50000. It stores the returned selection when there is one.
 * For at most one picture it shows the single upload area. For more it switches to a list backed
 * by a new EvaluatePicListAdapter and starts a PicUploadTask for each listed item not yet at
 * progress 100.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PicPickResultHandler implements ActivityResultCallback{
	private WeShopEvaluationView evaluationView;

	public PicPickResultHandler(WeShopEvaluationView view) {
		super();
		this.evaluationView = view;
	}

	@Override
	public final void onActivityResult(int reqCode, int resultCode,Intent data) {
		// 处理选择上传图片返回
		if (reqCode == 60234 && resultCode == 50000) {
			ArrayList selectedPics = data
					.getParcelableArrayListExtra("SelectedPics");
			// A missing extra keeps the earlier selection, and that selection then drives the
			// layout below.
			if (selectedPics != null)
				WeShopEvaluationView.setSelectedPics(evaluationView, selectedPics);
			if (WeShopEvaluationView.getSelectedPics(evaluationView).size() > 1) {
				WeShopEvaluationView.getUploadLayout(evaluationView).setVisibility(View.GONE);
				WeShopEvaluationView.getUploadListView(evaluationView).setVisibility(View.VISIBLE);
				WeShopEvaluationView.setPicListAdapter(
						evaluationView, new EvaluatePicListAdapter(evaluationView, WeShopEvaluationView.getSelectedPics(evaluationView)));
				WeShopEvaluationView.getUploadListView(evaluationView).setAdapter(WeShopEvaluationView.getPicListAdapter(evaluationView));
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopEvaluationView.getCountBar(evaluationView)
						.getLayoutParams();
				// The rule is added to the bar's existing params, so its other rules stay in
				// place.
				layoutParams.addRule(RelativeLayout.BELOW, R.id.lv);
				WeShopEvaluationView.getCountBar(evaluationView).setLayoutParams(layoutParams);
				// The adapter's last position is never checked: with a count of 4, positions 0 to
				// 2 are checked, and each one below progress 100 gets its own task by index.
				for (int i = 0; i < WeShopEvaluationView.getPicListAdapter(evaluationView).getCount() - 1; i++) {
					if (WeShopEvaluationView.getPicListAdapter(evaluationView).getPicItem(i).progress != 100) {
						PicUploadTask uploadTask = new PicUploadTask(
								evaluationView, i);
						// The uploads share the AsyncTask pool on API 11 and later, whose idle threads
						// end; older devices use execute().
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							uploadTask
									.executeOnExecutor(
											AsyncTask.THREAD_POOL_EXECUTOR,
											new Void[] {});
						} else {
							uploadTask.execute();
						}
					}
				}
			}else{
				WeShopEvaluationView.getUploadLayout(evaluationView).setVisibility(View.VISIBLE);
				WeShopEvaluationView.getUploadListView(evaluationView).setVisibility(View.GONE);
			}
		}
	}
}
