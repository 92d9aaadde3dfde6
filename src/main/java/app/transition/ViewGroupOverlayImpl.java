package app.transition;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.ViewOverlayApi14;

/**
 * Overlay hosted by a ViewGroup; views are added to and removed from the overlay's inner group.
 */
public class ViewGroupOverlayImpl extends ViewOverlayApi14 implements ViewGroupOverlay {

    public ViewGroupOverlayImpl(Context context, ViewGroup hostView, View requestingView) {
        super(context, hostView, requestingView);
    }

    /**
     * Throws ClassCastException if the overlay found for viewGroup is a different ViewOverlayApi14
     * type.
     */
    public static ViewGroupOverlayImpl getOverlay(ViewGroup viewGroup) {
        return (ViewGroupOverlayImpl) createFrom(viewGroup);
    }

    @Override
    public void add(View view) {
        mOverlayViewGroup.add(view);
    }

    @Override
    public void remove(View view) {
        mOverlayViewGroup.remove(view);
    }

}
