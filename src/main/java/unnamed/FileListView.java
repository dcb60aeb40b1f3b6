/*
 * Builds the file screen's only view. It creates a full-size ListView and stores it in the
 * activity's listView field before showFiles runs. The starting folder is listed at once, during
 * construction.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;

import cn.ralrotra.client3350328.FileListActivity;

/** The file list: the folder that the action names (its SourceID), else the app's own files. */
public final class FileListView extends LinearLayout {
    public FileListView(FileListActivity activity, Context context) {
        super(context);
        activity.listView = new ListView(context);
        addView(activity.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        String path = activity.getIntent().getStringExtra("SourceID");
        // A missing or empty SourceID extra falls back to the app's private files directory.
        File folder = path == null || path.length() == 0 ? activity.getFilesDir() : new File(path);
        // A null from listFiles becomes an empty array below.
        File[] files = folder.listFiles();
        FileListActivity.showFiles(activity, folder.getPath(), files == null ? new File[0] : files);
    }
}
