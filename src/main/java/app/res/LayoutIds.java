/*
 * Holds one layout resource identifier as a compile-time integer constant.
 */
package app.res;

/**
 * Resource ID.
 */

public final class LayoutIds {
    public static final int LAYOUT_ID = 2130903677;
}
