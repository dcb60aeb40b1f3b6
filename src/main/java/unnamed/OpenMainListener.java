package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.main;

final class OpenMainListener
	implements View.OnClickListener
{
	private ItemAdapter adapter;

	OpenMainListener(ItemAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v)
	{
		Intent localIntent = new Intent(this.adapter.context, main.class);
		// CLEAR_TOP plus SINGLE_TOP brings an existing main activity forward and closes those
		// above it, rather than stacking a new one.
		localIntent.setFlags(67108864);
		localIntent.addFlags(536870912);
		this.adapter.context.startActivity(localIntent);
	}
}
