/*
 * A static forwarding shim: launch passes its context, item and extra parameters unchanged to
 * PlaybackHelper.runAction. The private constructor keeps the class from being instantiated.
 */
package unnamed;

import android.content.Context;

/** PlaybackHelper's action runner under the name that some screens call. */
public final class ActionLauncher {
    private ActionLauncher() {
    }

    public static void launch(Context context, ActionItem item, String plusParams) {
        PlaybackHelper.runAction(context, item, plusParams);
    }
}
