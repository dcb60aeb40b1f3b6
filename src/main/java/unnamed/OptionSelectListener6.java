package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.ShareActivity;

/** Share the app: the share screen with the app's name. */
final class OptionSelectListener6 implements View.OnClickListener {
    final OptionListAdapter owner;

    OptionSelectListener6(OptionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.startActivity(new Intent(owner.activity, ShareActivity.class).putExtra("Title", owner.activity.getString(R.string.zhuiapp)));
    }
}
