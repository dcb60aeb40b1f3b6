/*
 * Stand-in for the UnionPay payment plug-in, a billing service that cannot be had here: it starts
 * no payment and answers the plug-in's failure code (-1), as when the plug-in is not installed.
 */
package unnamed;

import android.app.Activity;

public final class PayHelper {
    private PayHelper() {
    }

    public static int startPay(Activity activity, String spId, String sysProvider, String tradeNumber, String mode) {
        return -1;
    }
}
