/*
 * Gathers thirty-two int constants under dimen-prefixed names in a final class with no state or
 * methods, so nothing depends on call order. Each is a compile-time constant and is copied into
 * the classes that read it when those classes are compiled.
 */
package app.resource.ids;

public final class DimenIds {
    /**
     * Values are not sorted by name: dimen1 is 2131755604, while dimen4 is 2131755233, the
     * smallest value in this class.
     */
    public static final int dimen1 = 2131755604;
    public static final int dimen2 = 2131755681;
    public static final int dimen3 = 2131755642;
    public static final int dimen4 = 2131755233;
    public static final int dimen5 = 2131755607;
    public static final int dimen6 = 2131755656;
    public static final int dimen7 = 2131755701;
    public static final int dimen8 = 2131755608;
    public static final int dimen9 = 2131755630;
    public static final int dimen10 = 2131755379;
    public static final int dimen11 = 2131755534;
    public static final int dimen12 = 2131755380;
    public static final int dimen13 = 2131755650;
    public static final int dimen14 = 2131755653;
    public static final int dimen15 = 2131755651;
    public static final int dimen16 = 2131755603;
    public static final int dimen17 = 2131755622;
    /**
     * dimen18, at 2131755705, is the largest value in this class and is still under
     * Integer.MAX_VALUE (2147483647), so no value here is negative.
     */
    public static final int dimen18 = 2131755705;
    public static final int dimen19 = 2131755369;
    public static final int dimen20 = 2131755601;
    public static final int dimen21 = 2131755599;
    public static final int dimen22 = 2131755600;
    public static final int dimen23 = 2131755648;
    public static final int dimen24 = 2131755649;
    public static final int dimen25 = 2131755657;
    public static final int dimen26 = 2131755605;
    public static final int dimen27 = 2131755680;
    public static final int dimen28 = 2131755609;
    public static final int dimen29 = 2131755602;
    public static final int dimen30 = 2131755644;
    public static final int dimen31 = 2131755621;
    public static final int dimen32 = 2131755320;
}
