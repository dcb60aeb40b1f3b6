/*
 * Tracks the menu bar's hide animation. The animating flag is set when it starts. At the end, the
 * menu is marked hidden before the flag is cleared, so the visible state changes only once the
 * animation has finished.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3350328.view.BaseMenuBar;

public final class MenuBarHideAnimationListener implements Animation.AnimationListener {
    public MenuBarHideAnimationListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(menuBar, true);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
        BaseMenuBar.setMenuVisible(menuBar, false);
        BaseMenuBar.setAnimating(menuBar, false);
    }

    private BaseMenuBar menuBar;
}
