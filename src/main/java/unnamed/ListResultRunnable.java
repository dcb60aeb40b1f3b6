/*
 * Runs on the UI thread after a list load comes back with a failure status. It shows that status
 * and replaces the list contents with a single text row that holds the server message.
 */
package unnamed;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListResultRunnable implements Runnable {

    ListResultRunnable(ListLoadRunnable loadRunnable, LoadResult status,
            String message) {
        loader = loadRunnable;
        page = status;
        title = message;
    }

    public final void run() {
        loader.listView.showStatus(page);
        // One row is built as a map. The from and to arrays pair its key text with the row
        // layout's text view id, so the message fills that view.
        ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> row = new HashMap<String, String>();
        row.put("text", title);
        rows.add(row);
        TextListAdapter adapter = new TextListAdapter(CListFullView.getActivity(loader.listView),
                rows, R.layout.text_row, new String[] { "text" },
                new int[] { R.id.listxmltext_valumn1 });
        CListFullView.getListView(loader.listView).setAdapter(adapter);
    }

    private ListLoadRunnable loader;
    private LoadResult page;
    private String title;
}
