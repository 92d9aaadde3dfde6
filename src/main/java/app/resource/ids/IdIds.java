/*
 * Defines nineteen int constants with id-prefixed names. As static final literals they are
 * compile-time constants, so they can label switch cases and are copied into calling classes when
 * those are compiled.
 */
package app.resource.ids;

public final class IdIds {
    public static final int id1 = 2131427415;
    public static final int id2 = 2131427385;
    public static final int id3 = 2131427418;
    public static final int id4 = 2131427420;
    public static final int id5 = 2131427429;
    /**
     * id6, id8, id7, id13, id14, id12, id17 and id9 hold the values 2131427392 to 2131427399, one
     * apart, in an order that differs from their names.
     */
    public static final int id6 = 2131427392;
    public static final int id7 = 2131427394;
    public static final int id8 = 2131427393;
    public static final int id9 = 2131427399;
    public static final int id10 = 2131427428;
    public static final int id11 = 2131427390;
    public static final int id12 = 2131427397;
    public static final int id13 = 2131427395;
    public static final int id14 = 2131427396;
    public static final int id15 = 2131427416;
    public static final int id16 = 2131427423;
    public static final int id17 = 2131427398;
    public static final int id18 = 2131427424;
    public static final int id19 = 2131427389;
}
