/*
 * Retry button for the fetch error dialog. It shows the progress dialog again, since FetchTask
 * dismissed it on failure, and reruns the same fetch task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.CListGridImgTxtView;

final class RetryClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask task;

  RetryClickListener(ErrorDialogTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListGridImgTxtView.getProgressDialog(this.task.parent.view).show();
    new Thread(CListGridImgTxtView.getFetchTask(this.task.parent.view)).start();
  }
}
