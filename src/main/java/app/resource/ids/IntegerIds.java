/*
 * Collects thirty-four int constants with integer-prefixed names in a final class that has no
 * fields besides these and no methods. Each is a compile-time constant, so a class that reads one
 * keeps the value it was compiled against until it is rebuilt.
 */
package app.resource.ids;

public final class IntegerIds {
    public static final int integer1 = 2131231048;
    public static final int integer2 = 2131231205;
    public static final int integer3 = 2131231058;
    /**
     * integer4, at 2131230827, is the smallest value here, and integer34, at 2131231275, is the
     * largest. The suffix numbers carry no ordering.
     */
    public static final int integer4 = 2131230827;
    public static final int integer5 = 2131231050;
    public static final int integer6 = 2131231160;
    public static final int integer7 = 2131231206;
    public static final int integer8 = 2131231051;
    public static final int integer9 = 2131231057;
    public static final int integer10 = 2131230869;
    public static final int integer11 = 2131230989;
    public static final int integer12 = 2131230958;
    public static final int integer13 = 2131231208;
    public static final int integer14 = 2131231124;
    public static final int integer15 = 2131231159;
    public static final int integer16 = 2131231158;
    public static final int integer17 = 2131231046;
    public static final int integer18 = 2131231056;
    public static final int integer19 = 2131231207;
    public static final int integer20 = 2131230868;
    public static final int integer21 = 2131231044;
    public static final int integer22 = 2131231041;
    public static final int integer23 = 2131231043;
    public static final int integer24 = 2131231062;
    public static final int integer25 = 2131231068;
    /**
     * integer26, integer28, integer2, integer7, integer19 and integer13 hold the consecutive
     * values 2131231203 to 2131231208, so their names are not in value order.
     */
    public static final int integer26 = 2131231203;
    public static final int integer27 = 2131231049;
    public static final int integer28 = 2131231204;
    public static final int integer29 = 2131231052;
    public static final int integer30 = 2131231045;
    public static final int integer31 = 2131231064;
    public static final int integer32 = 2131231055;
    public static final int integer33 = 2131230849;
    public static final int integer34 = 2131231275;
}
