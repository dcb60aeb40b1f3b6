package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.MyApplication;

final class ExitOnClickListener implements DialogInterface.OnClickListener {
    private BackButtonClickListener owner;
    
    ExitOnClickListener(BackButtonClickListener listener) {
        this.owner = listener;
    }
    
    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.owner.loader.host.activity.setResult(-1);
        MyApplication.appManager.exitApp();
        System.exit(0);
    }
}
