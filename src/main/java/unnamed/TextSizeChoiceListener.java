/*
 * Handles a choice in the text size dialog. which picks one of three platform text appearances,
 * which is stored under txtSize. The dialog then closes and the article reloads from page 1 on a
 * new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** A text size was chosen (small, medium, big): it is kept in "htmlshow" and the article loads anew with it. */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
    private final TextSizeMenuListener menuListener;

    TextSizeChoiceListener(TextSizeMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which must be 0, 1 or 2; choosing 1 stores TextAppearance_Medium.
        int[] sizes = {android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large};
        // commit finishes before the reload thread starts, so the load can read the new size.
        menuListener.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", sizes[which]).commit();
        menuListener.view.dialog.dismiss();
        menuListener.view.CurrentPage = 1;
        new Thread(menuListener.view.loadContent).start();
    }
}
