/*
 * Builds the album screen in code: a vertical layout holding a Gallery above a caption. The names,
 * gallery, adapter and caption are stored into the activity through its static setters. The names
 * are stored first because the adapter reads them back from the activity.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.AlbumActivity;

/** The album: its pictures (extra piclist) one at a time, with "n / count" under them. */
public final class AlbumView extends LinearLayout {
    public AlbumView(final AlbumActivity activity, Context context) {
        super(context);
        setOrientation(VERTICAL);
        AlbumActivity.setImageNames(activity, activity.getIntent().getStringArrayExtra("piclist"));
        Gallery gallery = AlbumActivity.setGallery(activity, new Gallery(context));
        gallery.setAdapter(AlbumActivity.setAdapter(activity, new AlbumAdapter(activity)));
        // A height of 0 with weight 1 lets the gallery take all the height the caption does not
        // need.
        addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        final TextView caption = AlbumActivity.setCaptionView(activity, new TextView(context));
        addView(caption);
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is 0-based, so the third of ten pictures reads "3 / 10".
                caption.setText((position + 1) + " / " + AlbumActivity.getImageNames(activity).length);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
