/*
 * Declares forty-two named int constants in one final class with no state or methods, so other
 * code can refer to each value by name instead of repeating the literal. Because they are static
 * final ints set from literals, they are compile-time constants: javac copies each value into
 * every class that reads it, so a changed value reaches those classes only when they are
 * recompiled.
 */
package app.resource.ids;

public final class ArrayIds {
    /**
     * Declaration order does not follow numeric order: array1 is 2130903736 while array2 is
     * 2130903220, so no code should derive one constant from another by its suffix.
     */
    public static final int array1 = 2130903736;
    public static final int array2 = 2130903220;
    public static final int array3 = 2130903714;
    public static final int array4 = 2130903754;
    public static final int array5 = 2130903778;
    public static final int array6 = 2130903354;
    public static final int array7 = 2130903085;
    public static final int array8 = 2130903226;
    public static final int array9 = 2130903584;
    public static final int array10 = 2130903850;
    public static final int array11 = 2130903732;
    public static final int array12 = 2130903229;
    public static final int array13 = 2130903327;
    /**
     * array14, array16 and array15 hold 2130903132, 2130903133 and 2130903135, which are close
     * together but not in the order their names suggest.
     */
    public static final int array14 = 2130903132;
    public static final int array15 = 2130903135;
    public static final int array16 = 2130903133;
    public static final int array17 = 2130903734;
    public static final int array18 = 2130903572;
    public static final int array19 = 2130903813;
    public static final int array20 = 2130903798;
    public static final int array21 = 2130903583;
    public static final int array22 = 2130903581;
    public static final int array23 = 2130903217;
    public static final int array24 = 2130903326;
    public static final int array25 = 2130903733;
    public static final int array26 = 2130903111;
    public static final int array27 = 2130903196;
    public static final int array28 = 2130903816;
    public static final int array29 = 2130903876;
    public static final int array30 = 2130903170;
    public static final int array31 = 2130903181;
    public static final int array32 = 2130903368;
    public static final int array33 = 2130903571;
    public static final int array34 = 2130903619;
    public static final int array35 = 2130903225;
    public static final int array36 = 2130903672;
    public static final int array37 = 2130903232;
    public static final int array38 = 2130903216;
    public static final int array39 = 2130903446;
    public static final int array40 = 2130903324;
    public static final int array41 = 2130903091;
    public static final int array42 = 2130903735;
}
