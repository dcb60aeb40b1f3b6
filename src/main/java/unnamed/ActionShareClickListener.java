/*
 * On click, runs the first action of the given group through the action view, passing the current
 * page's param.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.ActionView;

public final class ActionShareClickListener implements View.OnClickListener {
    public ActionShareClickListener(ActionView actionView, ActionGroup group) {
        this.actionView = actionView;
        item = group;
    }

    public final void onClick(View v) {
        // The group must hold at least one action, because get(0) throws on an empty list.
        ActionView.performAction(actionView, ActionView.getActivity(actionView), (ActionItem) item.actions.get(0), ActionView.getPageInfo(actionView).param);
    }

    private ActionView actionView;
    private ActionGroup item;
}
