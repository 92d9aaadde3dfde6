package androidx.appcompat.widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class O8u3007u30078oooO_2 {
    public ColorStateList blf;
    public boolean jhocyxzkry6ro;
    public boolean o〇o00〇o80;
    public PorterDuff.Mode 釟骏襂杞癷躑煿揟;

    public void blf() {
        this.blf = null;
        this.jhocyxzkry6ro = false;
        this.釟骏襂杞癷躑煿揟 = null;
        this.o〇o00〇o80 = false;
    }
}
