/*
 * Lists twenty-one int constants with menu-prefixed names in a final class that holds no state, so
 * referencing them needs no setup or call order.
 */
package app.resource.ids;

public final class MenuIds {
    /**
     * menu3 holds the smallest value here, 2131689504, and menu16 the largest, 2131689562. Not
     * every number in between is used; 2131689507, for example, matches no constant.
     */
    public static final int menu1 = 2131689529;
    public static final int menu2 = 2131689561;
    public static final int menu3 = 2131689504;
    public static final int menu4 = 2131689533;
    public static final int menu5 = 2131689539;
    public static final int menu6 = 2131689560;
    public static final int menu7 = 2131689508;
    public static final int menu8 = 2131689512;
    public static final int menu9 = 2131689511;
    public static final int menu10 = 2131689528;
    public static final int menu11 = 2131689559;
    public static final int menu12 = 2131689506;
    public static final int menu13 = 2131689526;
    public static final int menu14 = 2131689524;
    public static final int menu15 = 2131689525;
    public static final int menu16 = 2131689562;
    public static final int menu17 = 2131689530;
    public static final int menu18 = 2131689544;
    public static final int menu19 = 2131689527;
    public static final int menu20 = 2131689558;
    public static final int menu21 = 2131689505;
}
