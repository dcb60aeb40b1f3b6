/*
 * A Handler bound to the main looper, so any message, whatever it holds, makes CShakeView show its
 * item on the UI thread with a ShakeItemClickListener for this handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.ralrotra.client3350328.view.CShakeView;

/** Shows what a shake found; a tap on it runs its first action. */
public final class ShakeResultHandler extends Handler {
    final CShakeView shakeView;

    public ShakeResultHandler(CShakeView shakeView) {
        super(Looper.getMainLooper());
        this.shakeView = shakeView;
    }

    @Override
    public void handleMessage(Message message) {
        CShakeView.showItem(shakeView, new ShakeItemClickListener(this));
    }
}
