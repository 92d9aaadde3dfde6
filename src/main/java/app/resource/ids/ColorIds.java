/*
 * Names eight int color constants. As compile-time constants they are inlined into each class that
 * uses them, and they can serve as switch case labels.
 */
package app.resource.ids;

public final class ColorIds {
    public static final int color1 = 2131165306;
    public static final int color2 = 2131165332;
    public static final int color3 = 2131165339;
    public static final int color4 = 2131165338;
    public static final int color5 = 2131165330;
    public static final int color6 = 2131165341;
    public static final int color7 = 2131165346;
    public static final int color8 = 2131165310;
}
