/*
 * Passes everything to SimpleAdapter, which puts each map's value under from[i] into the layout
 * view whose id is to[i].
 */
package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/** Rows of text, each from a map's values into a layout's views. */
final class TextListAdapter extends SimpleAdapter {
    TextListAdapter(Context context, ArrayList<HashMap<String, String>> rows, int layout, String[] from, int[] to) {
        super(context, rows, layout, from, to);
    }
}
