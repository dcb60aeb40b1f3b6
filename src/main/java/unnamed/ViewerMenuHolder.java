/*
 * Keeps a row's icon and title views so that a reused row does not have to look them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a row of the image viewer's controls. */
final class ViewerMenuHolder {
    ImageView icon;
    TextView title;

    ViewerMenuHolder(ViewerMenuAdapter adapter) {
    }
}
