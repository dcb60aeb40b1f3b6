/*
 * Routes every row from getView to bindItemView and, by default, on to getItemView, so a subclass
 * can override either hook.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.ralrotra.client3350328.BaseActivity;

/** An adapter of a list screen; the subclass binds each row. */
public abstract class BaseListAdapter extends BaseAdapter {
    /**
     * The activity, config and items are not stored here; a subclass keeps whatever it needs.
     */
    public BaseListAdapter(BaseActivity activity, ListAdapterConfig config, List items) {
    }

    /** A row; the subclass overrides this or getItemView. */
    protected View bindItemView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    protected View getItemView(int position, View convertView, ViewGroup parent) {
        // Returns the recycled view unchanged; when there is none, this gives null.
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindItemView(position, convertView, parent);
    }
}
