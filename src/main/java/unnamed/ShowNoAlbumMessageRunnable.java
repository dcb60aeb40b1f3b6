/*
 * Shows the evaluate_no_album string through WeShopEvaluationView.showMessage. The activity of the
 * listener's evaluation view serves both as the context and for the text lookup.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopEvaluationView;

/**
 * Shows the no-cover message; posted from AddPicClickListener when the cover list is empty.
 */
final class ShowNoAlbumMessageRunnable implements Runnable {
	
	private AddPicClickListener clickOwner;
	
	ShowNoAlbumMessageRunnable(AddPicClickListener listener) {
		clickOwner = listener;
	}
	
	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(clickOwner.evaluationView,
				WeShopEvaluationView.getActivity(clickOwner.evaluationView),
						WeShopEvaluationView.getActivity(clickOwner.evaluationView).getString(R.string.evaluate_no_album)) ;
	}
}
