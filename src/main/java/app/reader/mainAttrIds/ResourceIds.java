/*
 * Shared public static array of two int ids, mutable by any caller.
 */
package app.reader.mainAttrIds;

public final class ResourceIds {
    // Attribute resource ids
    public static final int[] resourceIds = {2130903403, 2130903648};
}
