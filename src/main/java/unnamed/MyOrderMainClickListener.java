/*
 * Click handler that goes back to the main activity. CLEAR_TOP finishes the activities above an
 * existing main instance, and SINGLE_TOP reuses that instance rather than creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.main;
import cn.ralrotra.client3350328.view.WeShopMyOrderView;

public final class MyOrderMainClickListener implements View.OnClickListener {
    private WeShopMyOrderView orderView;

    public MyOrderMainClickListener(WeShopMyOrderView view) {
        orderView = view;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(orderView), main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(orderView).startActivity(intent);
    }
}
