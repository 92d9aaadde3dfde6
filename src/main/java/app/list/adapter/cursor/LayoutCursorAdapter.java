package app.list.adapter.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Cursor adapter that inflates its list item views and drop-down item views
 * from a layout resource. Subclasses bind the cursor data to the inflated views.
 */
public abstract class LayoutCursorAdapter extends BaseCursorAdapter {

    public LayoutInflater inflater;    // Layout inflater

    public int layoutId;               // Identifier of the item layout resource
    public int dropDownLayoutId;       // Identifier of the drop-down item layout resource

    /**
     * Creates an adapter that uses the given layout for both list items and drop-down items.
     *
     * @param context Context for inflation of layouts.
     * @param layout A layout resource identifier.
     * @param cursor A cursor to bind views with.
     * @param autoRequery Auto requery option.
     */
    @Deprecated
    public LayoutCursorAdapter(Context context, int layout, Cursor cursor, boolean autoRequery) {

        super(context, cursor, autoRequery);

        this.layoutId = layout;
        // Drop-down items start with the list item layout. The public field can be reassigned
        // later to use a different drop-down layout.
        this.dropDownLayoutId = layout;
        // The inflater is fetched once here and reused for every item. So context must not be
        // null.
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Passing false for attachToRoot means the parent only supplies layout params. The
        // adapter's caller adds the returned view itself, so attaching here would add it twice.
        return inflater.inflate(layoutId, parent, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        // This uses dropDownLayoutId, so it follows any reassignment made after construction.
        return inflater.inflate(dropDownLayoutId, parent, false);
    }
}
