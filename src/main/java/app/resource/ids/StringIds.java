/*
 * Declares fifty-six int constants with string-prefixed names in a final class with no state or
 * methods. Being static final ints set from literals, they are compile-time constants: the
 * compiler copies each value into every class that reads it, and each can be used as a switch case
 * label. Because the suffix numbers do not follow the values, a constant's name says nothing about
 * where its value falls.
 */
package app.resource.ids;

public final class StringIds {
    /**
     * string22, string56, string1, string4 and string5 hold the consecutive values 2131099868 to
     * 2131099872, which shows that suffix order and value order differ.
     */
    public static final int string1 = 2131099870;
    public static final int string2 = 2131099758;
    public static final int string3 = 2131099854;
    public static final int string4 = 2131099871;
    public static final int string5 = 2131099872;
    public static final int string6 = 2131099811;
    /**
     * string7, at 2131099739, is the smallest value in this class, and string47, at 2131099963, is
     * the largest.
     */
    public static final int string7 = 2131099739;
    public static final int string8 = 2131099939;
    public static final int string9 = 2131099768;
    public static final int string10 = 2131099847;
    public static final int string11 = 2131099895;
    public static final int string12 = 2131099855;
    public static final int string13 = 2131099777;
    public static final int string14 = 2131099928;
    public static final int string15 = 2131099956;
    public static final int string16 = 2131099945;
    public static final int string17 = 2131099784;
    /**
     * string18, string21, string19, string39, string41 and string34 take the run of values from
     * 2131099744 to 2131099749.
     */
    public static final int string18 = 2131099744;
    public static final int string19 = 2131099746;
    public static final int string20 = 2131099952;
    public static final int string21 = 2131099745;
    public static final int string22 = 2131099868;
    public static final int string23 = 2131099937;
    public static final int string24 = 2131099957;
    public static final int string25 = 2131099816;
    public static final int string26 = 2131099887;
    public static final int string27 = 2131099886;
    public static final int string28 = 2131099818;
    public static final int string29 = 2131099817;
    public static final int string30 = 2131099757;
    public static final int string31 = 2131099783;
    public static final int string32 = 2131099856;
    public static final int string33 = 2131099741;
    public static final int string34 = 2131099749;
    public static final int string35 = 2131099894;
    public static final int string36 = 2131099955;
    public static final int string37 = 2131099947;
    public static final int string38 = 2131099897;
    public static final int string39 = 2131099747;
    public static final int string40 = 2131099958;
    public static final int string41 = 2131099748;
    /**
     * string42, string52 and string44 are 2131099812 to 2131099814, and string25, string29 and
     * string28 are 2131099816 to 2131099818.
     */
    public static final int string42 = 2131099812;
    public static final int string43 = 2131099949;
    public static final int string44 = 2131099814;
    public static final int string45 = 2131099946;
    public static final int string46 = 2131099848;
    public static final int string47 = 2131099963;
    public static final int string48 = 2131099763;
    public static final int string49 = 2131099850;
    public static final int string50 = 2131099778;
    public static final int string51 = 2131099753;
    public static final int string52 = 2131099813;
    public static final int string53 = 2131099781;
    public static final int string54 = 2131099740;
    public static final int string55 = 2131099916;
    public static final int string56 = 2131099869;
}
