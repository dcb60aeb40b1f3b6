package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.OptionListActivity;

/** Check for update: asks the server, with the loading dialog up meanwhile. */
final class OptionSelectListener3 implements View.OnClickListener {
    final OptionListAdapter owner;

    OptionSelectListener3(OptionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        OptionListActivity.getLoadingDialog(owner.activity).show();
        new Thread(new UpdateCheckRunnable(this)).start();
    }
}
