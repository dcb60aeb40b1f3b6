/*
 * Retries a grid's load from the error dialog's button by showing the grid's progress dialog and
 * starting the grid's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.CListGridView;

final class GridRetryClickListener
  implements DialogInterface.OnClickListener
{
  /**
   * The error dialog whose owner's gridView is the grid to reload.
   */
  private ErrorDialogRunnable dialog;

  GridRetryClickListener(ErrorDialogRunnable dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(DialogInterface dialogInterface, int which)
  {
    // The progress dialog shows before the reload starts; the reload reuses the current page and
    // request parameters.
    CListGridView.getProgressDialog(this.dialog.owner.gridView).show();
    new Thread(CListGridView.getLoadRunnable(this.dialog.owner.gridView)).start();
  }
}
