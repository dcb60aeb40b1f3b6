/*
 * Inflates the settings header layout into itself, hands its list view to the activity's listView
 * field with a one-pixel divider, then calls the activity's loadOptions, all within the
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3350328.OptionListActivity;
import cn.ralrotra.client3350328.R;

public final class OptionListHeader extends RelativeLayout {
    public OptionListHeader(OptionListActivity optionListActivity, Context context) {
        super(context);
        inflate(context, R.layout.optionlist_settings_header, this);
        optionListActivity.listView = (ListView) findViewById(R.id.list);
        optionListActivity.listView.setDividerHeight(1);
        OptionListActivity.loadOptions(optionListActivity);
    }
}
