/*
 * Runnable that calls WeShopPersonalCenterView.refresh on the view it holds, so a refresh can be
 * posted or scheduled.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopPersonalCenterView;

public final class PersonalCenterRefresher
  implements Runnable
{

  private WeShopPersonalCenterView  view;
  
  public PersonalCenterRefresher(WeShopPersonalCenterView view)
  {
    this.view = view;
  }
  
  public final void run() {
    WeShopPersonalCenterView.refresh(this.view);
  }
}
