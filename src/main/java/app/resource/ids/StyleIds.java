/*
 * Declares fifteen int constants with style-prefixed names, each a compile-time constant inlined
 * into the classes that read it.
 */
package app.resource.ids;

public final class StyleIds {
    public static final int style1 = 2131034275;
    public static final int style2 = 2131034167;
    public static final int style3 = 2131034294;
    public static final int style4 = 2131034297;
    /**
     * style9, style5, style7 and style6 hold the consecutive values 2131034199 to 2131034202.
     */
    public static final int style5 = 2131034200;
    public static final int style6 = 2131034202;
    public static final int style7 = 2131034201;
    /**
     * style11, style12, style10, style14 and style8 run from 2131034241 to 2131034245, again out
     * of name order.
     */
    public static final int style8 = 2131034245;
    public static final int style9 = 2131034199;
    public static final int style10 = 2131034243;
    public static final int style11 = 2131034241;
    public static final int style12 = 2131034242;
    public static final int style13 = 2131034293;
    public static final int style14 = 2131034244;
    public static final int style15 = 2131034195;
}
