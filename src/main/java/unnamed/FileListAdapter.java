/*
 * Adapts the path strings that FileListActivity.showFiles hands it: position 0 is the current
 * folder and the rest are its entries. Tapping a folder lists it again by calling showFiles with
 * that folder's files. Tapping a file hands it to another app through an ACTION_VIEW intent with a
 * file URI. The context argument is not kept; rows are built with the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client3350328.FileListActivity;
import cn.ralrotra.client3350328.R;

/**
 * The rows of a folder: the folder itself (a tap goes up), then its files and folders; a folder
 * opens in the list, a file in the app that views it. An empty folder says so.
 */
public final class FileListAdapter extends BaseAdapter {
    private final FileListActivity activity;
    private final ArrayList<String> paths;

    public FileListAdapter(FileListActivity activity, Context context, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    public int getCount() {
        return paths.size();
    }

    public Object getItem(int position) {
        return paths.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView. Padding, text and listener are set
        // every time, so nothing from an earlier row remains.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        row.setPadding(16, 16, 16, 16);
        // A list of one path means the folder has no entries, so the empty-folder text is appended
        // to that path.
        row.setText(position == 0 && paths.size() == 1 ? paths.get(0) + activity.getString(R.string.empty_folder) : paths.get(position));
        // The listener captures this row's final position, so each row reads its own path when
        // tapped.
        row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                File file = new File(paths.get(position));
                if (position == 0)
                    file = file.getParentFile() == null ? file : file.getParentFile();
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    // listFiles returns null for an unreadable folder or an I/O error, so an empty
                    // array is passed instead.
                    FileListActivity.showFiles(activity, file.getPath(), files == null ? new File[0] : files);
                } else {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)));
                }
            }
        });
        return row;
    }
}
