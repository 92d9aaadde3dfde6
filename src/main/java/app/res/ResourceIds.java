/*
 * Holds three consecutive resource identifiers as compile-time integer constants.
 */
package app.res;

/**
 * Resource IDs.
 */

public final class ResourceIds {
    public static final int RES_ID_A = 2131099787;
    public static final int RES_ID_B = 2131099788;
    public static final int RES_ID_C = 2131099789;
}
