/*
 * Holds one reference id; it has a getter but no setter.
 */
package app.core.mainAttrIds.order;

public class OrderRef {
    public String refId;

    public String getRefId() {
        return refId;
    }
}
