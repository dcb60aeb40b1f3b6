/*
 * Opens the image viewer activity for one image when its view is clicked, passing the image's
 * source id as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.ImageViewDialogActivity;
import cn.ralrotra.client3350328.view.ActionView;

public final class ActionImageClickListener implements View.OnClickListener {
    public ActionImageClickListener(ActionView actionView, ActionImage image) {
        this.actionView = actionView;
        item = image;
    }

    public final void onClick(View v) {
        // The owning action view's activity supplies both the intent's context and the
        // startActivity call.
        Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.sourceId);
        ActionView.getActivity(actionView).startActivity(intent);
    }

    private ActionView actionView;
    private ActionImage item;
}
