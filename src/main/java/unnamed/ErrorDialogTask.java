/*
 * Runnable that FetchTask posts to the view's handler when the fetch throws. It shows an alert
 * with the exception message. Retry restarts the fetch, and cancel finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3350328.view.CListGridImgTxtView;

final class ErrorDialogTask
  implements Runnable
{
  final FetchTask parent;
  private Exception error;

  ErrorDialogTask(FetchTask parent, Exception error)
  {
    this.parent = parent;
    this.error = error;
  }

  @Override
  public final void run()
  {
    // Any exception raised while building or showing the dialog is swallowed, so running this task
    // never throws.
    try
    {
      new AlertDialog.Builder(CListGridImgTxtView.getActivity(this.parent.view)).setIcon(R.drawable.ic_launcher).setTitle(R.string.str_customdialog).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener(this)).setNegativeButton(R.string.str_button1, new CancelClickListener(this)).show();
    }
    catch (Exception e)
    {
    }
  }
}
