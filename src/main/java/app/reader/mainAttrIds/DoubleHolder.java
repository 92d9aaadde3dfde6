/*
 * Plain mutable holder for one double, readable by field or accessor.
 */
package app.reader.mainAttrIds;

public class DoubleHolder {
    public double value;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
