/*
 * Returns to the main activity on tap. Because of CLEAR_TOP with SINGLE_TOP, a main activity
 * already in the task is brought forward and the activities above it are finished, instead of a
 * new one being created.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.main;
import cn.ralrotra.client3350328.view.CListView;

public final class MainNavClickListener implements View.OnClickListener {
	private CListView listView;

	public MainNavClickListener(CListView listView) {
		this.listView = listView;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(CListView.getActivity(this.listView), main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(this.listView).startActivity(intent);
	}
}
