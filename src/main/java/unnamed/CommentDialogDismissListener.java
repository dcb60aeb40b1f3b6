/*
 * Dialog button listener whose constructor takes the comment list view but keeps nothing, so the
 * same class fits any dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

public final class CommentDialogDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    /**
     * The view argument is not kept. The listener only dismisses the dialog, whichever button was
     * pressed.
     */
    public CommentDialogDismissListener(WeShopCommentListView weshopcommentlistview)
    {
        super();
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Dismisses the dialog interface passed with the click, so it closes whichever dialog
        // raised it rather than a fixed one.
        dialoginterface.dismiss();
    }
}
