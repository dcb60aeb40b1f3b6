/*
 * Dialog button listener that does nothing when pressed; the activity argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.BaseActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener(BaseActivity baseActivity)
    {
        super();
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
