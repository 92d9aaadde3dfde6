/*
 * Pairs an array of styleable attribute identifiers with named index constants, where each index
 * selects the attribute at that position.
 */
package app.res;

/**
 * Styleable attribute array and indices into it.
 */

public final class StyleableIds {
	
	/* indices into STYLEABLE_ATTRS */
    public static final int STYLE_INDEX_0 = 0;
    public static final int STYLE_INDEX_1 = 1;
    public static final int STYLE_INDEX_2 = 2;
    public static final int STYLE_INDEX_3 = 3;
    public static final int STYLE_INDEX_4 = 4;
    public static final int STYLE_INDEX_5 = 5;
    public static final int STYLE_INDEX_6 = 6;
    public static final int STYLE_INDEX_7 = 7;
    public static final int STYLE_INDEX_8 = 8;
    public static final int STYLE_INDEX_9 = 9;
    public static final int STYLE_INDEX_10 = 10;
    /**
     * The highest index, 11, is the last valid position, because the array holds twelve entries.
     */
    public static final int STYLE_INDEX_11 = 11;
    
    /**
     * Inserting, removing or reordering an entry shifts which attribute every later index constant
     * selects.
     */
    public static final int[] STYLEABLE_ATTRS = {0x010100c4, 0x010100eb, 0x010100f1, 0x7f030142, 0x7f030143, 0x7f030144, 0x7f030145, 0x7f030146, 0x7f0301b9, 0x7f030282, 0x7f0302a6, 0x7f0302ac};
}
