/*
 * Implements the ViewUtilsBase operations by forwarding each call straight to the View method of
 * the same name, with no checks or fallback, so it needs a platform where those View methods
 * exist.
 */
package app.transition;

import android.graphics.Matrix;
import android.view.View;

public class ViewUtilsApi29 extends ViewUtilsBase {

    @Override
    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // Sets the four edges directly, without a measure or layout pass, so a later layout can
        // overwrite them.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

}
