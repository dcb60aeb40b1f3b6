/*
 * Shows an alert in the shake view's activity with the shake_nothing message and a single button
 * handled by ShakeDialogCancelListener; any failure while showing it is only logged.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3350328.view.CShakeView;

public final class ShakeErrorDialogRunnable
  implements Runnable
{
  private CShakeView shakeView;

  public ShakeErrorDialogRunnable(CShakeView shakeView)
  {
    this.shakeView = shakeView;
  }

  public final void run()
  {
    try
    {
      new AlertDialog.Builder(CShakeView.getActivity(this.shakeView)).setIcon(R.drawable.ic_launcher).setTitle(R.string.str_customdialog).setMessage(R.string.shake_nothing).setNegativeButton(R.string.str_button1, new ShakeDialogCancelListener(this)).show();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
