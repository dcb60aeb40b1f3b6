/*
 * Builds a dimmed full-screen frame holding a list of menu rows three quarters of the screen wide,
 * hidden until showMenu slides the list in from the left edge; hideMenu slides it back. Both
 * refuse to start while a slide runs or when the menu is already in the asked state. The animating
 * and menuVisible flags behind this check are never set by the class itself; they change only
 * through the static setters.
 */
package cn.ralrotra.client3350328.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.MenuBarClickListener;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;
import unnamed.MenuItemAdapter;

/**
 * The side menu: a list of rows that slides in from the left over the screen. A click beside
 * the rows hides it again.
 */
public class BaseMenuBar extends FrameLayout {
    /** What a screen does on the menu's row 102. */
    public interface MenuListener {
        void onMenuClick();
    }

    private final ListView list;
    private final ImageLoader imageLoader;
    /** Set by a screen that has something to do on row 102. */
    public MenuListener menuListener;
    private boolean animating;
    private boolean menuVisible;

    public BaseMenuBar(Activity activity, ArrayList<ActionItem> items) {
        super(activity);
        imageLoader = new ImageLoader(activity);
        list = new ListView(activity);
        list.setBackgroundColor(Color.rgb(40, 44, 52));
        list.setAdapter(new MenuItemAdapter(this, activity, items, "menu"));
        // Three quarters of the display width: 810 pixels on a 1080-pixel screen, leaving the rest
        // of the dimmed frame to take clicks.
        addView(list, new LayoutParams(activity.getResources().getDisplayMetrics().widthPixels * 3 / 4, LayoutParams.MATCH_PARENT));
        setBackgroundColor(0x80000000);
        setOnClickListener(new MenuBarClickListener(this));
        setVisibility(GONE);
    }

    public boolean isMenuVisible() {
        return menuVisible;
    }

    public void showMenu() {
        if (animating || menuVisible)
            return;
        // Made visible first so the frame and list are on screen while the slide runs.
        setVisibility(VISIBLE);
        // Offsets are fractions of the list's own width, so -1 starts it fully off the left edge.
        slide(-1f, 0f, new MenuBarShowAnimationListener(this));
    }

    public void hideMenu() {
        if (animating || !menuVisible)
            return;
        // The frame stays visible here; only setMenuVisible(false) sets it GONE.
        slide(0f, -1f, new MenuBarHideAnimationListener(this));
    }

    private void slide(float from, float to, Animation.AnimationListener listener) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(250);
        animation.setAnimationListener(listener);
        list.startAnimation(animation);
    }

    public static ImageLoader getImageLoader(BaseMenuBar menuBar) {
        return menuBar.imageLoader;
    }

    public static MenuListener getMenuListener(BaseMenuBar menuBar) {
        return menuBar.menuListener;
    }

    public static void setAnimating(BaseMenuBar menuBar, boolean animating) {
        menuBar.animating = animating;
    }

    public static void setMenuVisible(BaseMenuBar menuBar, boolean visible) {
        menuBar.menuVisible = visible;
        // Visibility follows the flag, so the frame shows exactly while the menu counts as
        // visible.
        menuBar.setVisibility(visible ? VISIBLE : GONE);
    }
}
