/*
 * Dialog button handler for the order submit screen that dismisses the dialog on any button press.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

public final class DialogDismissListener implements android.content.DialogInterface.OnClickListener {
   public DialogDismissListener(WeShopOrderSubmitView view) {
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
