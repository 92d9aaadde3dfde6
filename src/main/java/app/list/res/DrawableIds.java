/*
 * Holds nine drawable resource ids as int constants.
 */
package app.list.res;

/** Resource identifiers.
 */
public final class DrawableIds {

    public static final int drawable01 = 2131230735;
    /**
     * The values do not follow the name order, for example drawable05 is lower than drawable02, so
     * use each constant by its name.
     */
    public static final int drawable02 = 2131231185;
    public static final int drawable03 = 2131231187;
    public static final int drawable04 = 2131231186;
    public static final int drawable05 = 2131231184;
    public static final int drawable06 = 2131231190;
    public static final int drawable07 = 2131231188;
    public static final int drawable08 = 2131231189;
    public static final int drawable09 = 2131231183;
}
