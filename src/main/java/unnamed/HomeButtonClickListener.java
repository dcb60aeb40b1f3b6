/*
 * Gives the home button a click listener that ignores the click; the loader it receives is kept
 * but never read here.
 */
package unnamed;

import android.view.View;

/**
 * The home button's click does nothing more: its touch listener (HtmlTouchListener) already goes
 * back, or on the first page asks whether to leave the app.
 */
final class HomeButtonClickListener implements View.OnClickListener {
    final HtmlModeLoader loader;

    HomeButtonClickListener(HtmlModeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onClick(View view) {
    }
}
