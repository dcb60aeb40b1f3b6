/*
 * Holder for the views of one MListView row. Its package-private fields all start null, and
 * nothing in this class fills them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.view.MListView;

/**
 * Caches the child views of one compactitem row. The constructor argument is not kept.
 */
public final class CompactItemHolder
{
	ImageView icon;
	TextView title;
	TextView summary;
	TextView price;
	TextView tag;
	ImageView badge;
	TextView extraText;

	CompactItemHolder(MListView listView)
	{
	}
}
