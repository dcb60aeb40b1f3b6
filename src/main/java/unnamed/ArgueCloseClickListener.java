/*
 * Closes the argue screen on click by finishing the WeShopArgueActivity given at construction,
 * without setting a result.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.WeShopArgueActivity;

public final class ArgueCloseClickListener implements View.OnClickListener {
    private WeShopArgueActivity activity;

    public ArgueCloseClickListener(WeShopArgueActivity weShopArgueActivity) {
        activity = weShopArgueActivity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
