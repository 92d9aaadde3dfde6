/*
 * Holds forty-eight named int constants for view id resources and nothing else. As static final
 * fields with literal values they are compile-time constants, so readers get the value copied in
 * at compile time and see a change only after recompiling.
 */
package app.res2;

/**
 * The class declares no constructor, so Java gives it a public no-argument one; an instance would
 * hold no state, since every field is static.
 */
public final class IdRes {

    public static final int idResId01 = 0x7f0801a8;
    public static final int idResId02 = 0x7f080069;
    /**
     * Close values are scattered across the names: idResId03 is 0x7f0801a3, idResId12 is
     * 0x7f0801a4, idResId29 is 0x7f0801a5 and idResId20 is 0x7f0801a6, so the number in a name
     * says nothing about the value's order.
     */
    public static final int idResId03 = 0x7f0801a3;
    /**
     * idResId04 and idResId05 hold consecutive values, 0x7f0801a9 and 0x7f0801aa, and idResId01
     * just before them holds 0x7f0801a8.
     */
    public static final int idResId04 = 0x7f0801a9;
    public static final int idResId05 = 0x7f0801aa;
    public static final int idResId06 = 0x7f0800c9;
    public static final int idResId07 = 0x7f080030;
    public static final int idResId08 = 0x7f0801eb;
    public static final int idResId09 = 0x7f080084;
    public static final int idResId10 = 0x7f08019d;
    public static final int idResId11 = 0x7f0801cc;
    public static final int idResId12 = 0x7f0801a4;
    public static final int idResId13 = 0x7f080088;
    public static final int idResId14 = 0x7f0801df;
    public static final int idResId15 = 0x7f0801ed;
    public static final int idResId16 = 0x7f0800b2;
    public static final int idResId17 = 0x7f080035;
    public static final int idResId18 = 0x7f080038;
    public static final int idResId19 = 0x7f080036;
    public static final int idResId20 = 0x7f0801a6;
    public static final int idResId21 = 0x7f0801ea;
    public static final int idResId22 = 0x7f080115;
    public static final int idResId23 = 0x7f0801bb;
    public static final int idResId24 = 0x7f0801ae;
    public static final int idResId25 = 0x7f08016f;
    public static final int idResId26 = 0x7f08013e;
    public static final int idResId27 = 0x7f080047;
    public static final int idResId28 = 0x7f08008f;
    public static final int idResId29 = 0x7f0801a5;
    public static final int idResId30 = 0x7f080032;
    public static final int idResId31 = 0x7f08003f;
    public static final int idResId32 = 0x7f0801bd;
    public static final int idResId33 = 0x7f0801cd;
    public static final int idResId34 = 0x7f08003c;
    public static final int idResId35 = 0x7f08003e;
    public static final int idResId36 = 0x7f0800e4;
    public static final int idResId37 = 0x7f0800f4;
    public static final int idResId38 = 0x7f0801f3;
    public static final int idResId39 = 0x7f08019e;
    public static final int idResId40 = 0x7f080083;
    public static final int idResId41 = 0x7f08019f;
    public static final int idResId42 = 0x7f080089;
    public static final int idResId43 = 0x7f080042;
    public static final int idResId44 = 0x7f0800ee;
    public static final int idResId45 = 0x7f08008e;
    public static final int idResId46 = 0x7f080031;
    public static final int idResId47 = 0x7f0801de;
    public static final int idResId48 = 0x7f0801a7;

}
