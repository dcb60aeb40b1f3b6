/*
 * On tap, starts the main activity from the order view's host activity. With both flags,
 * activities above an existing main instance are closed and that instance receives the intent in
 * onNewIntent rather than being recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.main;
import cn.ralrotra.client3350328.view.WeShopMyOrderView;

public final class ReturnToMainClickListener implements View.OnClickListener
{
  private WeShopMyOrderView view;
  
  public ReturnToMainClickListener(WeShopMyOrderView orderView)
  {
    this.view = orderView;
  }
  
  @Override
  public final void onClick(View v)
  {
    // 回到已有的主界面（CLEAR_TOP | SINGLE_TOP）
    Intent intent = new Intent(WeShopMyOrderView.getHostActivity(this.view), main.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopMyOrderView.getHostActivity(this.view).startActivity(intent);
  }
}
