/*
 * Holds five arrays of attribute ids and 33 int constants that serve as index positions into them,
 * so styled-attribute code can read an entry by a named index. Each index must stay below the
 * length of the array it is used with.
 */
package app.list.res;

/** Attribute id arrays and the indices of their entries.
 */
public final class AttrIds {

    /**
     * An index of 11 is in range only for the 12-entry textAttrs; it is out of bounds for every
     * other array here.
     */
    public static final int styleAttr01 = 11;
    public static final int styleAttr02 = 6;

    /**
     * Zero is used by five constants. Equal values name the same attribute only when they are used
     * with the same array.
     */
    public static final int styleAttr03 = 0;
    public static final int styleAttr04 = 7;

    public static final int styleAttr05 = 1;
    public static final int styleAttr06 = 3;

    public static final int styleAttr07 = 7;
    public static final int styleAttr08 = 2;

    public static final int styleAttr09 = 6;
    public static final int styleAttr10 = 2;

    public static final int styleAttr11 = 0;
    public static final int styleAttr12 = 9;

    public static final int styleAttr13 = 0;
    public static final int styleAttr14 = 1;

    public static final int styleAttr15 = 2;
    public static final int styleAttr16 = 1;

    public static final int styleAttr17 = 5;
    public static final int styleAttr18 = 5;

    public static final int styleAttr19 = 8;

    public static final int styleAttr20 = 1;

    public static final int styleAttr21 = 3;
    public static final int styleAttr22 = 1;

    public static final int styleAttr23 = 2;
    public static final int styleAttr24 = 8;

    public static final int styleAttr25 = 4;
    public static final int styleAttr26 = 0;

    public static final int styleAttr27 = 5;
    public static final int styleAttr28 = 3;

    public static final int styleAttr29 = 4;
    public static final int styleAttr30 = 9;

    public static final int styleAttr31 = 4;
    public static final int styleAttr32 = 0;

    /**
     * An index of 10 fits only textAttrs, whose indices run from 0 to 11; groupAttrs stops at 9.
     */
    public static final int styleAttr33 = 10;


    /**
     * Three entries, so the indices run from 0 to 2. Entry order fixes which index reads which
     * attribute, so inserting or reordering entries shifts every index used with this array.
     */
    public static final int[] itemAttrs = { 0x010101a5,
                                            0x0101031f,
                                            0x7f030028
    };

    /**
     * Six entries, so the indices run from 0 to 5. They are kept in ascending numeric order, as
     * Android's obtainStyledAttributes expects of the ids it is given.
     */
    public static final int[] typeAttrs = { 0x7f03015e,
                                            0x7f03015f,
                                            0x7f030160,
                                            0x7f030161,
                                            0x7f030162,
                                            0x7f030163
    };

    /**
     * Ten entries, so the indices run from 0 to 9. Index 9, used by styleAttr12 and styleAttr30,
     * is in range only here and in textAttrs.
     */
    public static final int[] groupAttrs = {0x01010532,
                                            0x01010533,
                                            0x0101053f,
                                            0x0101056f,
                                            0x01010570,
                                            0x7f03015c,
                                            0x7f030164,
                                            0x7f030165,
                                            0x7f030166,
                                            0x7f030341
    };


    /**
     * Twelve entries, so the indices run from 0 to 11. This is the longest array here.
     */
    public static final int[] textAttrs = { 0x0101019d,
                                            0x0101019e,
                                            0x010101a1,
                                            0x010101a2,
                                            0x010101a3,
                                            0x010101a4,
                                            0x01010201,
                                            0x0101020b,
                                            0x01010510,
                                            0x01010511,
                                            0x01010512,
                                            0x01010513
    };

    /**
     * Two entries, at indices 0 and 1. Its first id also opens itemAttrs.
     */
    public static final int[] nestedAttrs = { 0x010101a5,
                                              0x01010514
    };
}
