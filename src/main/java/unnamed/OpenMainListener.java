/*
 * Click handler in the viewer menu that returns to the main activity. It clears the activities
 * above main and reuses the existing main instance instead of creating another.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.main;

final class OpenMainListener
	implements View.OnClickListener
{
	private ViewerMenuAdapter adapter;

	OpenMainListener(ViewerMenuAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(this.adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.context.startActivity(intent);
	}
}
