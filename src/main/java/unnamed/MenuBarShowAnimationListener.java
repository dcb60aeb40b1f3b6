/*
 * Tracks the menu bar's show animation, mirroring the hide listener. Animating is set at the
 * start. At the end, the menu is marked visible first and animating is cleared after.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3350328.view.BaseMenuBar;

public final class MenuBarShowAnimationListener implements Animation.AnimationListener {
    public MenuBarShowAnimationListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(menuBar, true);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
        BaseMenuBar.setMenuVisible(menuBar, true);
        BaseMenuBar.setAnimating(menuBar, false);
    }

    private BaseMenuBar menuBar;
}
