/*
 * Holds a single layout resource id as a constant.
 */
package app.list.res;

public final class ItemLayout {

    public static final int itemLayout = 2130903080;
}
