/*
 * Finishes the grid view's activity when the exit button of the load-error dialog is pressed,
 * reaching the grid through the error runnable's owning load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.CListGridView;

final class ExitClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable dialog;

  ExitClickListener(ErrorDialogRunnable dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(DialogInterface dialogInterface, int which)
  {
    CListGridView.getActivity(this.dialog.owner.gridView).finish();
  }
}
