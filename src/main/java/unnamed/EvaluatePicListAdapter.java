/*
 * Turns the evaluation's picture list into plain TextView rows, built fresh on every getView call
 * with convertView ignored. Every row but the last shows that picture's upload progress. The row
 * at the last position is instead the add-pictures row, whose click goes to AddPicClickListener
 * with the owning view. The list is the caller's own object, so later changes show once the list
 * is notified.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.WeShopEvaluationView;

/** The chosen pictures of an evaluation with their upload's progress; the last row adds more. */
public final class EvaluatePicListAdapter extends BaseAdapter {
    private final WeShopEvaluationView view;
    private final ArrayList<AlbumPhoto> pics;

    public EvaluatePicListAdapter(WeShopEvaluationView view, ArrayList<AlbumPhoto> pics) {
        this.view = view;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public Object getItem(int position) {
        return pics.get(position);
    }

    public AlbumPhoto getPicItem(int position) {
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(8, 8, 8, 8);
        // With three pictures, positions 0 and 1 show progress and position 2 becomes the add row.
        // With one picture, only the add row shows.
        if (position == pics.size() - 1) {
            row.setText(R.string.evaluate_add_pics);
            row.setOnClickListener(new AddPicClickListener(view));
        } else {
            // Every # in the progress template is replaced by the picture's progress number, as
            // text.
            row.setText(parent.getContext().getString(R.string.evaluate_upload_progress).replace("#", String.valueOf(pics.get(position).progress)));
        }
        return row;
    }
}
