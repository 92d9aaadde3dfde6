/*
 * Mutable pair of strings, reachable through the public fields or the accessors; both start null.
 */
package app.model;

public class StringPair {
    public String first;
    public String second;

    public String getSecond() {
        return second;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getFirst() {
        return first;
    }
}
