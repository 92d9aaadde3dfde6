/*
 * Names two int constants, raw1 and raw2, for use by other classes.
 */
package app.resource.ids;

public final class RawIds {
    public static final int raw1 = 2131296258;
    public static final int raw2 = 2131296270;
}
