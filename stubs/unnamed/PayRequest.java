/*
 * Stand-in for the Alipay secure-pay plug-in, a billing service that cannot be had here. It pays
 * nothing: it answers, on the handler given, that the payment did not go through (resultStatus
 * 6001), unless a test's own call set answerPaid, when it answers paid with the order's sign key.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public final class PayRequest {
    /** Set only by a test: the next payments answer paid, signed with this key. */
    public static String answerPaid;

    public boolean pay(String payInfo, Handler handler, int what, Activity activity) {
        String result = answerPaid != null ? "resultStatus={9000};memo={};result={" + payInfo + "&sign=\"" + answerPaid + "\"}"
                : "resultStatus={6001};memo={用户中途取消};result={}";
        handler.sendMessage(Message.obtain(handler, what, result));
        return true;
    }
}
