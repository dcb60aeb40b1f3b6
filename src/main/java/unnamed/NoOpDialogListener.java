/*
 * A dialog button listener whose click does nothing; the constructor ignores the login view it
 * receives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.WeShopLoginView;

/**
 * 包含：dialog点击监听器，点击时不做任何处理
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener
{
    public NoOpDialogListener(WeShopLoginView view){}
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        
    }
}
