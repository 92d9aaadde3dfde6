/*
 * Names seven int constants for drawables, which are inlined at compile time into every class that
 * references them.
 */
package app.resource.ids;

public final class DrawableIds {
    public static final int drawable1 = 2130837505;
    public static final int drawable2 = 2130837512;
    public static final int drawable3 = 2130837517;
    public static final int drawable4 = 2130837513;
    public static final int drawable5 = 2130837511;
    public static final int drawable6 = 2130837518;
    public static final int drawable7 = 2130837506;
}
