/*
 * Runs the first action of the shake view's current item on tap, reaching the shake view through
 * the owning result handler; the item needs at least one action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.CShakeView;

final class ShakeItemClickListener
  implements View.OnClickListener
{
  private ShakeResultHandler owner;

  ShakeItemClickListener(ShakeResultHandler owner)
  {
    this.owner = owner;
  }

  public final void onClick(View v)
  {
    PlaybackHelper.doAction(CShakeView.getActivity(this.owner.shakeView), (ActionItem)CShakeView.getShakeItem(this.owner.shakeView).actions.get(0), null);
  }
}
