/*
 * Dialog button handler for the order detail page that closes its dialog whichever button was
 * pressed, and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.WeShopOrderDetailPage;

public final class DetailDialogDismissListener
  implements android.content.DialogInterface.OnClickListener
{

  
	public DetailDialogDismissListener(WeShopOrderDetailPage page)
  {
	  
  }
  
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
