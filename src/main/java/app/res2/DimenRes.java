/*
 * Holds twelve named int constants for dimension resources, with no logic; as compile-time
 * constants they are inlined into readers, and names do not follow value order, e.g. dimenResId05
 * (0x7f060029) is below dimenResId04 (0x7f06002a).
 */
package app.res2;

public final class DimenRes {

    public static final int dimenResId01 = 0x7f06015f;
    public static final int dimenResId02 = 0x7f060009;
    public static final int dimenResId03 = 0x7f060017;
    public static final int dimenResId04 = 0x7f06002a;
    public static final int dimenResId05 = 0x7f060029;
    public static final int dimenResId06 = 0x7f06015e;
    public static final int dimenResId07 = 0x7f060016;
    public static final int dimenResId08 = 0x7f06015b;
    public static final int dimenResId09 = 0x7f060036;
    public static final int dimenResId10 = 0x7f060037;
    public static final int dimenResId11 = 0x7f06015c;
    public static final int dimenResId12 = 0x7f06000a;
}
