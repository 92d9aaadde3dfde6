/*
 * Holds named int constants for attribute resources, one public static final field per name, with
 * no methods or logic. Each field is a compile-time constant, so javac copies its value into every
 * class that reads it, and a changed value reaches those classes only after they are recompiled.
 */
package app.res2;

public final class AttrRes {

    /**
     * Each value is an int literal, so these fields can serve as case labels in a switch over an
     * int.
     */
    public static final int attrResId01 = 0x7f03027a;
    public static final int attrResId02 = 0x7f03001d;
    public static final int attrResId03 = 0x7f03018b;

    public static final int attrResId04 = 0x7f03028d;
    public static final int attrResId05 = 0x7f03028e;
    public static final int attrResId06 = 0x7f0300ad;
    public static final int attrResId07 = 0x7f030002;
    public static final int attrResId08 = 0x7f030024;
    /**
     * Names follow declaration order, not value order: attrResId15 holds 0x7f030008 while the next
     * name, attrResId16, holds the smaller 0x7f030007, so nothing may assume the numbers in the
     * names sort like the values.
     */
    public static final int attrResId09 = 0x7f030103;
    public static final int attrResId10 = 0x7f030329;
    public static final int attrResId11 = 0x7f030202;
    public static final int attrResId12 = 0x7f030025;
    public static final int attrResId13 = 0x7f030082;
    public static final int attrResId14 = 0x7f030006;

    public static final int attrResId15 = 0x7f030008;
    public static final int attrResId16 = 0x7f030007;
    public static final int attrResId17 = 0x7f030257;
    public static final int attrResId18 = 0x7f0300b2;
    public static final int attrResId19 = 0x7f0302ca;
    public static final int attrResId20 = 0x7f0302a9;
    public static final int attrResId21 = 0x7f0300c1;
    public static final int attrResId22 = 0x7f0300ba;
    public static final int attrResId23 = 0x7f03001b;
    public static final int attrResId24 = 0x7f030075;

    public static final int attrResId25 = 0x7f030203;
    public static final int attrResId26 = 0x7f030005;
    public static final int attrResId27 = 0x7f03000c;
    public static final int attrResId28 = 0x7f030302;
    public static final int attrResId29 = 0x7f03032a;
    public static final int attrResId30 = 0x7f030009;
    public static final int attrResId31 = 0x7f03000a;
    public static final int attrResId32 = 0x7f0300af;
    public static final int attrResId33 = 0x7f0300b1;
    public static final int attrResId34 = 0x7f030117;
    public static final int attrResId35 = 0x7f03001e;
    public static final int attrResId36 = 0x7f03011c;
    public static final int attrResId37 = 0x7f030026;
    public static final int attrResId38 = 0x7f030017;
    public static final int attrResId39 = 0x7f0300b0;
    public static final int attrResId40 = 0x7f030033;
    public static final int attrResId41 = 0x7f030003;
    public static final int attrResId42 = 0x7f030278;
}
