/*
 * Dismisses the dialog it is attached to, whichever button was pressed, and keeps no reference to
 * the view it is given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.WeShopAroundView;

/**
 * Closes the dialog on any button; the view argument is unused.
 */
public final class AroundDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public AroundDialogDismissListener(WeShopAroundView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
