/*
 * Holds a single extra string with a plain getter and setter.
 */
package app.core.mainAttrIds.pay;

public class PayExtra {
    public String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
