package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3350328.view.CShakeView;

/**
 * Error dialog with only a negative button; a failure to show it is printed rather than thrown.
 */
public final class ShakeErrorDialogRunnable
  implements Runnable
{
  private CShakeView shakeView;

  public ShakeErrorDialogRunnable(CShakeView paramShakeView)
  {
    this.shakeView = paramShakeView;
  }

  public final void run()
  {
    try
    {
      new AlertDialog.Builder(CShakeView.getActivity(this.shakeView)).setIcon(2130837672).setTitle(2131165224).setMessage(2131165407).setNegativeButton(2131165225, new ShakeDialogCancelListener(this)).show();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
