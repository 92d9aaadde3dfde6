/*
 * Base list adapter backed by a List. Subclasses supply getItemId and getView, and read items and
 * inflater directly.
 */
package core.common.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListBaseAdapter<T> extends BaseAdapter {

    public LayoutInflater inflater = null;

    public List<T> items = null;

    public ListBaseAdapter(Context context, List<T> items) {
        // The list is kept by reference, so changes the caller makes to it are seen by getCount.
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // An out-of-range position with a non-null list throws from List.get.
        return items != null ? items.get(position) : null;
    }

}
