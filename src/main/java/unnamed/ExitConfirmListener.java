/*
 * Positive button of the exit dialog shown by HtmlTouchListener: it marks the HTML activity's
 * result as OK, shuts the application down and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3350328.MyApplication;

final class ExitConfirmListener
	implements DialogInterface.OnClickListener
{
	private HtmlTouchListener touchListener;

	ExitConfirmListener(HtmlTouchListener touchListener)
	{
		this.touchListener = touchListener;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		this.touchListener.owner.host.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.shutdown();
		System.exit(0);
	}
}
