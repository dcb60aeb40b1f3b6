/*
 * Negative-button handler for the dialog built by ErrorDialogTask. Choosing it finishes the
 * activity of the view whose fetch failed, instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.CListGridImgTxtView;

final class CancelClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask task;

  CancelClickListener(ErrorDialogTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListGridImgTxtView.getActivity(this.task.parent.view).finish();
  }
}
