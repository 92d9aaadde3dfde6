/*
 * Holds a single int constant, anim1, for other classes to reference by name.
 */
package app.resource.ids;

public final class AnimIds {
    public static final int anim1 = 2131558400;
}
