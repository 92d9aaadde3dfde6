/*
 * Holds a pair of strings that are read through getters.
 */
package core.common.base.pair;

public class PairInfo {
    public String first;
    public String second;

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
