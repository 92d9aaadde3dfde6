/*
 * Builds a view of type T, then fills it from an arbitrary object.
 */
package ui.factory;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ViewFactory<T extends View> extends Serializable {
    T createView(Context context);
    void bindView(Context context, Object object, T view);
}
