/*
 * Shows a volume level in a toast, which is built on first use from an inflated layout. Later
 * calls only update the progress value and show the toast again.
 */
package app.core.mainAttrIds.player;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.brineria.phonepic.R;
import com.brineria.phonepic.videoplay.VolumnView;

public class VolumeToast {
    public Context context;
    public Toast toast;
    public VolumnView volumeView;

    public VolumeToast(Context context) {
        this.context = context;
    }

    public void showVolume(float threshold) {
        // The toast and its view are created once and reused
        if (null == toast) {
            toast = new Toast(context);
            // The layout is inflated with a null parent, so it has no container until the toast
            // attaches it.
            View view = LayoutInflater.from(context).inflate(R.layout.vv, null);
            volumeView = view.findViewById(R.id.volumnView);
            toast.setView(view);
            // The toast sits at the bottom of the screen, raised 100 pixels.
            toast.setGravity(Gravity.BOTTOM, 0, 100);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        // The value is passed straight to the view without any scaling or clamping.
        volumeView.setProgress(threshold);
        toast.show();
    }
}
