/*
 * Holds two groups of fixed integer data and no methods: int constants whose values run from 0 to
 * 108, and int arrays whose entries are each in strictly ascending order with no value repeated
 * inside one array. Every field is a blank final filled once by the single static initializer, so
 * the values exist only after the class initializes. Several constants share a value, and the
 * longest arrays share long runs of entries at different positions. Nothing in the class ties a
 * given constant to a given array.
 */
package app.resources.styleable;

/**
 * Attribute id sets and the indices of single attributes within them.
 */
public final class AttrIds {
    /**
     * Declared with no initializer and set in the static block, so it is not a compile-time
     * constant. Other classes therefore read the value from this class at run time rather than
     * inlining it. Their first read triggers this class's initialization, and the field cannot
     * serve as a switch case label.
     */
    public static final int ATTR_INDEX_0;
    /**
     * Holds 20. Read as a position, it fits only arrays of at least 21 entries. ATTRS_20 and
     * ATTRS_20_2 have exactly 20 (positions 0 to 19), so using it on them throws
     * ArrayIndexOutOfBoundsException, while ATTRS_67 and longer arrays accept it.
     */
    public static final int ATTR_INDEX_20;
    public static final int ATTR_INDEX_55;
    /**
     * Holds 5. ATTRS_5 and ATTRS_5_2 end at position 4, so this value runs one past them. In
     * ATTRS_6 it is the last slot, which holds 2130903605.
     */
    public static final int ATTR_INDEX_5;
    public static final int ATTR_INDEX_84;
    public static final int ATTR_INDEX_4;
    /**
     * Holds 16, as do ATTR_INDEX_16_2 to ATTR_INDEX_16_6. This is past the end of ATTRS_12,
     * ATTRS_12_2 and every shorter array. It is also the first position where ATTRS_20
     * (2130903883) and ATTRS_20_2 (2130903882) hold different values.
     */
    public static final int ATTR_INDEX_14;
    public static final int ATTR_INDEX_49;
    public static final int ATTR_INDEX_19;
    public static final int ATTR_INDEX_7;
    public static final int ATTR_INDEX_1;
    public static final int ATTR_INDEX_33;
    public static final int ATTR_INDEX_41;
    public static final int ATTR_INDEX_16;
    /**
     * Holds 67, one past the last position (66) of ATTRS_67. Only ATTRS_90, ATTRS_109 and
     * ATTRS_111 are long enough for it.
     */
    public static final int ATTR_INDEX_67;
    /**
     * Holds 4, the same value as ATTR_INDEX_4, but it is a separate field. Changing its assignment
     * in the static block leaves ATTR_INDEX_4 and the other fields holding 4 untouched.
     */
    public static final int ATTR_INDEX_4_2;
    public static final int ATTR_INDEX_32;
    public static final int ATTR_INDEX_23;
    public static final int ATTR_INDEX_56;
    public static final int ATTR_INDEX_12;
    public static final int ATTR_INDEX_29;
    public static final int ATTR_INDEX_48;
    public static final int ATTR_INDEX_2;
    public static final int ATTR_INDEX_17;
    public static final int ATTR_INDEX_13;
    public static final int ATTR_INDEX_12_2;
    /**
     * Holds 100, past the end of every array except ATTRS_109 and ATTRS_111. At that position
     * ATTRS_109 holds 2130903536 and ATTRS_111 holds 2130903533.
     */
    public static final int ATTR_INDEX_100;
    public static final int ATTR_INDEX_6;
    public static final int ATTR_INDEX_1_2;
    public static final int ATTR_INDEX_24;
    public static final int ATTR_INDEX_79;
    public static final int ATTR_INDEX_7_2;
    public static final int ATTR_INDEX_15;
    public static final int ATTR_INDEX_1_3;
    public static final int ATTR_INDEX_3;
    public static final int ATTR_INDEX_1_4;
    public static final int ATTR_INDEX_16_2;
    public static final int ATTR_INDEX_5_2;
    public static final int ATTR_INDEX_4_3;
    public static final int ATTR_INDEX_48_2;
    public static final int ATTR_INDEX_23_2;
    public static final int ATTR_INDEX_57;
    public static final int ATTR_INDEX_88;
    public static final int ATTR_INDEX_35;
    public static final int ATTR_INDEX_5_3;
    /**
     * Holds 0, as do ATTR_INDEX_0 and every ATTR_INDEX_0_k field up to ATTR_INDEX_0_25. No array
     * here is empty, so 0 is in range for all of them. It is the only value that fits ATTRS_1,
     * whose single entry is 2130903292.
     */
    public static final int ATTR_INDEX_0_2;
    public static final int ATTR_INDEX_85;
    public static final int ATTR_INDEX_66;
    public static final int ATTR_INDEX_61;
    public static final int ATTR_INDEX_80;
    public static final int ATTR_INDEX_86;
    public static final int ATTR_INDEX_57_2;
    public static final int ATTR_INDEX_3_2;
    public static final int ATTR_INDEX_0_3;
    public static final int ATTR_INDEX_1_5;
    public static final int ATTR_INDEX_2_2;
    public static final int ATTR_INDEX_3_3;
    public static final int ATTR_INDEX_70;
    public static final int ATTR_INDEX_10;
    public static final int ATTR_INDEX_34;
    public static final int ATTR_INDEX_16_3;
    public static final int ATTR_INDEX_9;
    public static final int ATTR_INDEX_22;
    public static final int ATTR_INDEX_27;
    public static final int ATTR_INDEX_21;
    public static final int ATTR_INDEX_13_2;
    public static final int ATTR_INDEX_57_3;
    public static final int ATTR_INDEX_9_2;
    public static final int ATTR_INDEX_2_3;
    public static final int ATTR_INDEX_34_2;
    public static final int ATTR_INDEX_66_2;
    public static final int ATTR_INDEX_78;
    public static final int ATTR_INDEX_16_4;
    public static final int ATTR_INDEX_26;
    public static final int ATTR_INDEX_44;
    public static final int ATTR_INDEX_11;
    public static final int ATTR_INDEX_98;
    public static final int ATTR_INDEX_36;
    public static final int ATTR_INDEX_82;
    public static final int ATTR_INDEX_16_5;
    public static final int ATTR_INDEX_42;
    public static final int ATTR_INDEX_3_4;
    public static final int ATTR_INDEX_29_2;
    public static final int ATTR_INDEX_0_4;
    public static final int ATTR_INDEX_61_2;
    public static final int ATTR_INDEX_80_2;
    public static final int ATTR_INDEX_16_6;
    public static final int ATTR_INDEX_33_2;
    public static final int ATTR_INDEX_54;
    public static final int ATTR_INDEX_17_2;
    public static final int ATTR_INDEX_4_4;
    public static final int ATTR_INDEX_1_6;
    public static final int ATTR_INDEX_6_2;
    public static final int ATTR_INDEX_12_3;
    public static final int ATTR_INDEX_96;
    public static final int ATTR_INDEX_3_5;
    public static final int ATTR_INDEX_0_5;
    public static final int ATTR_INDEX_9_3;
    public static final int ATTR_INDEX_78_2;
    public static final int ATTR_INDEX_2_4;
    public static final int ATTR_INDEX_18;
    public static final int ATTR_INDEX_17_3;
    public static final int ATTR_INDEX_64;
    public static final int ATTR_INDEX_9_4;
    public static final int ATTR_INDEX_31;
    public static final int ATTR_INDEX_22_2;
    public static final int ATTR_INDEX_63;
    public static final int ATTR_INDEX_73;
    public static final int ATTR_INDEX_3_6;
    public static final int ATTR_INDEX_13_3;
    public static final int ATTR_INDEX_9_5;
    public static final int ATTR_INDEX_3_7;
    public static final int ATTR_INDEX_45;
    public static final int ATTR_INDEX_67_2;
    public static final int ATTR_INDEX_21_2;
    public static final int ATTR_INDEX_21_3;
    public static final int ATTR_INDEX_3_8;
    public static final int ATTR_INDEX_9_6;
    public static final int ATTR_INDEX_1_7;
    public static final int ATTR_INDEX_8;
    public static final int ATTR_INDEX_11_2;
    public static final int ATTR_INDEX_0_6;
    public static final int ATTR_INDEX_15_2;
    public static final int ATTR_INDEX_102;
    public static final int ATTR_INDEX_2_5;
    public static final int ATTR_INDEX_60;
    public static final int ATTR_INDEX_6_3;
    public static final int ATTR_INDEX_19_2;
    public static final int ATTR_INDEX_37;
    public static final int ATTR_INDEX_28;
    public static final int ATTR_INDEX_8_2;
    /**
     * The largest value among the index constants. It reaches the last entry of ATTRS_109
     * (2130903879) and position 108 of ATTRS_111 (2130903654). No other array is long enough for
     * it.
     */
    public static final int ATTR_INDEX_108;
    public static final int ATTR_INDEX_8_3;
    public static final int ATTR_INDEX_4_5;
    public static final int ATTR_INDEX_5_4;
    public static final int ATTR_INDEX_33_3;
    public static final int ATTR_INDEX_14_2;
    public static final int ATTR_INDEX_1_8;
    public static final int ATTR_INDEX_8_4;
    public static final int ATTR_INDEX_22_3;
    public static final int ATTR_INDEX_10_2;
    /**
     * Holds 89, the last valid position of ATTRS_90, where the entry is 2130903540. From 90
     * upward, only ATTRS_109 and ATTRS_111 still fit.
     */
    public static final int ATTR_INDEX_89;
    public static final int ATTR_INDEX_5_5;
    public static final int ATTR_INDEX_71;
    public static final int ATTR_INDEX_3_9;
    public static final int ATTR_INDEX_18_2;
    public static final int ATTR_INDEX_2_6;
    public static final int ATTR_INDEX_7_3;
    public static final int ATTR_INDEX_58;
    public static final int ATTR_INDEX_90;
    public static final int ATTR_INDEX_53;
    public static final int ATTR_INDEX_1_9;
    public static final int ATTR_INDEX_6_4;
    public static final int ATTR_INDEX_84_2;
    public static final int ATTR_INDEX_65;
    public static final int ATTR_INDEX_61_3;
    public static final int ATTR_INDEX_3_10;
    public static final int ATTR_INDEX_74;
    public static final int ATTR_INDEX_0_7;
    public static final int ATTR_INDEX_2_7;
    public static final int ATTR_INDEX_1_10;
    public static final int ATTR_INDEX_0_8;
    public static final int ATTR_INDEX_79_2;
    public static final int ATTR_INDEX_58_2;
    public static final int ATTR_INDEX_39;
    public static final int ATTR_INDEX_1_11;
    public static final int ATTR_INDEX_26_2;
    public static final int ATTR_INDEX_8_5;
    public static final int ATTR_INDEX_5_6;
    public static final int ATTR_INDEX_49_2;
    public static final int ATTR_INDEX_10_3;
    public static final int ATTR_INDEX_22_4;
    public static final int ATTR_INDEX_25;
    public static final int ATTR_INDEX_7_4;
    public static final int ATTR_INDEX_1_12;
    public static final int ATTR_INDEX_56_2;
    public static final int ATTR_INDEX_19_3;
    public static final int ATTR_INDEX_3_11;
    public static final int ATTR_INDEX_55_2;
    public static final int ATTR_INDEX_59;
    public static final int ATTR_INDEX_6_5;
    public static final int ATTR_INDEX_14_3;
    public static final int ATTR_INDEX_99;
    public static final int ATTR_INDEX_1_13;
    public static final int ATTR_INDEX_58_3;
    public static final int ATTR_INDEX_1_14;
    public static final int ATTR_INDEX_28_2;
    public static final int ATTR_INDEX_27_2;
    public static final int ATTR_INDEX_12_4;
    public static final int ATTR_INDEX_74_2;
    public static final int ATTR_INDEX_18_3;
    public static final int ATTR_INDEX_13_4;
    /**
     * Holds 56. Position 56 holds 2130903531 in ATTRS_67 and 2130903504 in ATTRS_90, so one number
     * selects different values depending on the array.
     */
    public static final int ATTR_INDEX_56_3;
    public static final int ATTR_INDEX_2_8;
    public static final int ATTR_INDEX_51;
    public static final int ATTR_INDEX_20_2;
    public static final int ATTR_INDEX_2_9;
    public static final int ATTR_INDEX_17_4;
    public static final int ATTR_INDEX_5_7;
    public static final int ATTR_INDEX_6_6;
    public static final int ATTR_INDEX_95;
    public static final int ATTR_INDEX_6_7;
    public static final int ATTR_INDEX_2_10;
    public static final int ATTR_INDEX_101;
    public static final int ATTR_INDEX_1_15;
    public static final int ATTR_INDEX_52;
    public static final int ATTR_INDEX_68;
    public static final int ATTR_INDEX_42_2;
    public static final int ATTR_INDEX_4_6;
    public static final int ATTR_INDEX_1_16;
    public static final int ATTR_INDEX_7_5;
    public static final int ATTR_INDEX_21_4;
    public static final int ATTR_INDEX_17_5;
    public static final int ATTR_INDEX_69;
    public static final int ATTR_INDEX_83;
    public static final int ATTR_INDEX_35_2;
    public static final int ATTR_INDEX_92;
    public static final int ATTR_INDEX_24_2;
    public static final int ATTR_INDEX_81;
    public static final int ATTR_INDEX_7_6;
    public static final int ATTR_INDEX_15_3;
    public static final int ATTR_INDEX_65_2;
    public static final int ATTR_INDEX_60_2;
    public static final int ATTR_INDEX_27_3;
    public static final int ATTR_INDEX_94;
    public static final int ATTR_INDEX_10_4;
    public static final int ATTR_INDEX_15_4;
    public static final int ATTR_INDEX_19_4;
    public static final int ATTR_INDEX_7_7;
    public static final int ATTR_INDEX_7_8;
    public static final int ATTR_INDEX_10_5;
    public static final int ATTR_INDEX_46;
    public static final int ATTR_INDEX_0_9;
    public static final int ATTR_INDEX_77;
    public static final int ATTR_INDEX_46_2;
    public static final int ATTR_INDEX_91;
    public static final int ATTR_INDEX_23_3;
    public static final int ATTR_INDEX_11_3;
    public static final int ATTR_INDEX_82_2;
    public static final int ATTR_INDEX_53_2;
    public static final int ATTR_INDEX_11_4;
    public static final int ATTR_INDEX_72;
    public static final int ATTR_INDEX_5_8;
    public static final int ATTR_INDEX_18_4;
    public static final int ATTR_INDEX_8_6;
    public static final int ATTR_INDEX_38;
    public static final int ATTR_INDEX_6_8;
    public static final int ATTR_INDEX_28_3;
    public static final int ATTR_INDEX_10_6;
    public static final int ATTR_INDEX_62;
    public static final int ATTR_INDEX_73_2;
    public static final int ATTR_INDEX_39_2;
    public static final int ATTR_INDEX_0_10;
    public static final int ATTR_INDEX_83_2;
    public static final int ATTR_INDEX_69_2;
    public static final int ATTR_INDEX_62_2;
    public static final int ATTR_INDEX_5_9;
    public static final int ATTR_INDEX_4_7;
    public static final int ATTR_INDEX_2_11;
    /**
     * Holds 106. ATTRS_109 has 2130903866 there and ATTRS_111 has 2130903610, because ATTRS_111
     * carries three extra entries earlier in its order.
     */
    public static final int ATTR_INDEX_106;
    public static final int ATTR_INDEX_5_10;
    public static final int ATTR_INDEX_5_11;
    public static final int ATTR_INDEX_4_8;
    public static final int ATTR_INDEX_1_17;
    public static final int ATTR_INDEX_0_11;
    public static final int ATTR_INDEX_5_12;
    public static final int ATTR_INDEX_71_2;
    public static final int ATTR_INDEX_10_7;
    public static final int ATTR_INDEX_75;
    public static final int ATTR_INDEX_87;
    public static final int ATTR_INDEX_103;
    public static final int ATTR_INDEX_41_2;
    public static final int ATTR_INDEX_47;
    public static final int ATTR_INDEX_50;
    public static final int ATTR_INDEX_2_12;
    public static final int ATTR_INDEX_6_9;
    public static final int ATTR_INDEX_9_7;
    public static final int ATTR_INDEX_9_8;
    public static final int ATTR_INDEX_4_9;
    public static final int ATTR_INDEX_23_4;
    public static final int ATTR_INDEX_1_18;
    public static final int ATTR_INDEX_89_2;
    public static final int ATTR_INDEX_8_7;
    public static final int ATTR_INDEX_6_10;
    public static final int ATTR_INDEX_19_5;
    public static final int ATTR_INDEX_17_6;
    public static final int ATTR_INDEX_3_12;
    public static final int ATTR_INDEX_14_4;
    public static final int ATTR_INDEX_60_3;
    public static final int ATTR_INDEX_70_2;
    public static final int ATTR_INDEX_3_13;
    public static final int ATTR_INDEX_1_19;
    public static final int ATTR_INDEX_2_13;
    public static final int ATTR_INDEX_25_2;
    public static final int ATTR_INDEX_4_10;
    public static final int ATTR_INDEX_5_13;
    public static final int ATTR_INDEX_0_12;
    public static final int ATTR_INDEX_3_14;
    public static final int ATTR_INDEX_1_20;
    public static final int ATTR_INDEX_45_2;
    public static final int ATTR_INDEX_68_2;
    public static final int ATTR_INDEX_64_2;
    public static final int ATTR_INDEX_8_8;
    public static final int ATTR_INDEX_20_3;
    public static final int ATTR_INDEX_72_2;
    public static final int ATTR_INDEX_14_5;
    public static final int ATTR_INDEX_4_11;
    public static final int ATTR_INDEX_29_3;
    public static final int ATTR_INDEX_0_13;
    public static final int ATTR_INDEX_4_12;
    public static final int ATTR_INDEX_30;
    public static final int ATTR_INDEX_88_2;
    public static final int ATTR_INDEX_7_9;
    public static final int ATTR_INDEX_1_21;
    public static final int ATTR_INDEX_76;
    public static final int ATTR_INDEX_1_22;
    public static final int ATTR_INDEX_7_10;
    public static final int ATTR_INDEX_44_2;
    public static final int ATTR_INDEX_3_15;
    public static final int ATTR_INDEX_27_4;
    public static final int ATTR_INDEX_4_13;
    public static final int ATTR_INDEX_11_5;
    public static final int ATTR_INDEX_50_2;
    public static final int ATTR_INDEX_11_6;
    public static final int ATTR_INDEX_12_5;
    public static final int ATTR_INDEX_4_14;
    public static final int ATTR_INDEX_15_5;
    public static final int ATTR_INDEX_76_2;
    public static final int ATTR_INDEX_38_2;
    public static final int ATTR_INDEX_0_14;
    public static final int ATTR_INDEX_13_5;
    public static final int ATTR_INDEX_25_3;
    public static final int ATTR_INDEX_2_14;
    public static final int ATTR_INDEX_9_9;
    public static final int ATTR_INDEX_1_23;
    public static final int ATTR_INDEX_93;
    public static final int ATTR_INDEX_13_6;
    public static final int ATTR_INDEX_31_2;
    public static final int ATTR_INDEX_11_7;
    public static final int ATTR_INDEX_3_16;
    public static final int ATTR_INDEX_0_15;
    public static final int ATTR_INDEX_8_9;
    public static final int ATTR_INDEX_18_5;
    public static final int ATTR_INDEX_37_2;
    public static final int ATTR_INDEX_9_10;
    public static final int ATTR_INDEX_77_2;
    public static final int ATTR_INDEX_62_3;
    public static final int ATTR_INDEX_6_11;
    public static final int ATTR_INDEX_81_2;
    public static final int ATTR_INDEX_7_11;
    public static final int ATTR_INDEX_20_4;
    public static final int ATTR_INDEX_0_16;
    public static final int ATTR_INDEX_0_17;
    /**
     * Holds 40. ATTRS_90 has 2130903488 at that position and ATTRS_67 has 2130903513, since the
     * two arrays start their shared run at different offsets.
     */
    public static final int ATTR_INDEX_40;
    public static final int ATTR_INDEX_87_2;
    public static final int ATTR_INDEX_5_14;
    public static final int ATTR_INDEX_47_2;
    public static final int ATTR_INDEX_54_2;
    public static final int ATTR_INDEX_30_2;
    public static final int ATTR_INDEX_26_3;
    public static final int ATTR_INDEX_86_2;
    public static final int ATTR_INDEX_3_17;
    public static final int ATTR_INDEX_8_10;
    public static final int ATTR_INDEX_18_6;
    public static final int ATTR_INDEX_15_6;
    public static final int ATTR_INDEX_0_18;
    public static final int ATTR_INDEX_97;
    public static final int ATTR_INDEX_85_2;
    public static final int ATTR_INDEX_2_15;
    public static final int ATTR_INDEX_24_3;
    public static final int ATTR_INDEX_59_2;
    public static final int ATTR_INDEX_10_8;
    public static final int ATTR_INDEX_2_16;
    public static final int ATTR_INDEX_4_15;
    public static final int ATTR_INDEX_104;
    public static final int ATTR_INDEX_8_11;
    public static final int ATTR_INDEX_6_12;
    public static final int ATTR_INDEX_0_19;
    public static final int ATTR_INDEX_40_2;
    public static final int ATTR_INDEX_8_12;
    public static final int ATTR_INDEX_0_20;
    public static final int ATTR_INDEX_4_16;
    public static final int ATTR_INDEX_55_3;
    public static final int ATTR_INDEX_0_21;
    public static final int ATTR_INDEX_2_17;
    public static final int ATTR_INDEX_4_17;
    public static final int ATTR_INDEX_43;
    public static final int ATTR_INDEX_59_3;
    public static final int ATTR_INDEX_2_18;
    public static final int ATTR_INDEX_19_6;
    public static final int ATTR_INDEX_8_13;
    public static final int ATTR_INDEX_10_9;
    public static final int ATTR_INDEX_43_2;
    public static final int ATTR_INDEX_5_15;
    public static final int ATTR_INDEX_0_22;
    public static final int ATTR_INDEX_28_4;
    public static final int ATTR_INDEX_63_2;
    public static final int ATTR_INDEX_0_23;
    public static final int ATTR_INDEX_6_13;
    public static final int ATTR_INDEX_75_2;
    public static final int ATTR_INDEX_7_12;
    /**
     * Holds 107, which selects 2130903868 in ATTRS_109 and 2130903646 in ATTRS_111.
     */
    public static final int ATTR_INDEX_107;
    public static final int ATTR_INDEX_5_16;
    public static final int ATTR_INDEX_36_2;
    public static final int ATTR_INDEX_0_24;
    public static final int ATTR_INDEX_3_18;
    public static final int ATTR_INDEX_0_25;
    public static final int ATTR_INDEX_24_4;
    public static final int ATTR_INDEX_54_3;
    public static final int ATTR_INDEX_52_2;
    public static final int ATTR_INDEX_7_13;
    public static final int ATTR_INDEX_32_2;
    /**
     * Last of the index constants. It holds 4, the final position of both ATTRS_5 (2130903879) and
     * ATTRS_5_2 (2130903681).
     */
    public static final int ATTR_INDEX_4_18;
    /**
     * final fixes only the field's reference. The array object is one instance shared by every
     * reader, and nothing here copies it, so a write to an element is seen through every later
     * read of this field.
     */
    public static final int[] ATTRS_109;
    public static final int[] ATTRS_90;
    public static final int[] ATTRS_2;
    public static final int[] ATTRS_111;
    public static final int[] ATTRS_9;
    public static final int[] ATTRS_9_2;
    public static final int[] ATTRS_18;
    public static final int[] ATTRS_20;
    public static final int[] ATTRS_12;
    public static final int[] ATTRS_20_2;
    public static final int[] ATTRS_10;
    public static final int[] ATTRS_67;
    public static final int[] ATTRS_6;
    public static final int[] ATTRS_6_2;
    public static final int[] ATTRS_2_2;
    public static final int[] ATTRS_6_3;
    public static final int[] ATTRS_2_3;
    public static final int[] ATTRS_3;
    public static final int[] ATTRS_2_4;
    public static final int[] ATTRS_12_2;
    public static final int[] ATTRS_5;
    public static final int[] ATTRS_2_5;
    public static final int[] ATTRS_1;
    public static final int[] ATTRS_11;
    public static final int[] ATTRS_11_2;
    /**
     * Like every array field here, it reads null until its assignment in the static block runs.
     * That assignment is the block's last statement, so any read made earlier during this class's
     * own initialization would see null.
     */
    public static final int[] ATTRS_5_2;

    static {
        // The static block runs once, at class initialization, in textual order. Because every
        // field is a blank final, the compiler requires this block to assign each one exactly
        // once, so deleting or repeating an assignment does not compile.
        ATTR_INDEX_0 = 0;
        ATTR_INDEX_20 = 20;
        ATTR_INDEX_55 = 55;
        ATTR_INDEX_5 = 5;
        ATTR_INDEX_84 = 84;
        ATTR_INDEX_4 = 4;
        ATTR_INDEX_14 = 14;
        ATTR_INDEX_49 = 49;
        ATTR_INDEX_19 = 19;
        ATTR_INDEX_7 = 7;
        ATTR_INDEX_1 = 1;
        ATTR_INDEX_33 = 33;
        ATTR_INDEX_41 = 41;
        ATTR_INDEX_16 = 16;
        ATTR_INDEX_67 = 67;
        ATTR_INDEX_4_2 = 4;
        ATTR_INDEX_32 = 32;
        ATTR_INDEX_23 = 23;
        ATTR_INDEX_56 = 56;
        ATTR_INDEX_12 = 12;
        ATTR_INDEX_29 = 29;
        ATTR_INDEX_48 = 48;
        ATTR_INDEX_2 = 2;
        ATTR_INDEX_17 = 17;
        ATTR_INDEX_13 = 13;
        // 12 is one past the last position of both ATTRS_12 and ATTRS_12_2. In ATTRS_18 it selects
        // 2130903276. In ATTRS_20, which lacks two values near its front, it selects 2130903609.
        ATTR_INDEX_12_2 = 12;
        ATTR_INDEX_100 = 100;
        ATTR_INDEX_6 = 6;
        ATTR_INDEX_1_2 = 1;
        ATTR_INDEX_24 = 24;
        ATTR_INDEX_79 = 79;
        ATTR_INDEX_7_2 = 7;
        ATTR_INDEX_15 = 15;
        ATTR_INDEX_1_3 = 1;
        ATTR_INDEX_3 = 3;
        ATTR_INDEX_1_4 = 1;
        ATTR_INDEX_16_2 = 16;
        ATTR_INDEX_5_2 = 5;
        ATTR_INDEX_4_3 = 4;
        ATTR_INDEX_48_2 = 48;
        ATTR_INDEX_23_2 = 23;
        ATTR_INDEX_57 = 57;
        ATTR_INDEX_88 = 88;
        ATTR_INDEX_35 = 35;
        ATTR_INDEX_5_3 = 5;
        ATTR_INDEX_0_2 = 0;
        ATTR_INDEX_85 = 85;
        ATTR_INDEX_66 = 66;
        ATTR_INDEX_61 = 61;
        ATTR_INDEX_80 = 80;
        ATTR_INDEX_86 = 86;
        ATTR_INDEX_57_2 = 57;
        ATTR_INDEX_3_2 = 3;
        ATTR_INDEX_0_3 = 0;
        ATTR_INDEX_1_5 = 1;
        ATTR_INDEX_2_2 = 2;
        ATTR_INDEX_3_3 = 3;
        ATTR_INDEX_70 = 70;
        ATTR_INDEX_10 = 10;
        ATTR_INDEX_34 = 34;
        ATTR_INDEX_16_3 = 16;
        ATTR_INDEX_9 = 9;
        ATTR_INDEX_22 = 22;
        ATTR_INDEX_27 = 27;
        ATTR_INDEX_21 = 21;
        ATTR_INDEX_13_2 = 13;
        ATTR_INDEX_57_3 = 57;
        ATTR_INDEX_9_2 = 9;
        ATTR_INDEX_2_3 = 2;
        ATTR_INDEX_34_2 = 34;
        ATTR_INDEX_66_2 = 66;
        ATTR_INDEX_78 = 78;
        ATTR_INDEX_16_4 = 16;
        ATTR_INDEX_26 = 26;
        ATTR_INDEX_44 = 44;
        ATTR_INDEX_11 = 11;
        ATTR_INDEX_98 = 98;
        ATTR_INDEX_36 = 36;
        ATTR_INDEX_82 = 82;
        ATTR_INDEX_16_5 = 16;
        ATTR_INDEX_42 = 42;
        ATTR_INDEX_3_4 = 3;
        ATTR_INDEX_29_2 = 29;
        ATTR_INDEX_0_4 = 0;
        ATTR_INDEX_61_2 = 61;
        ATTR_INDEX_80_2 = 80;
        ATTR_INDEX_16_6 = 16;
        ATTR_INDEX_33_2 = 33;
        ATTR_INDEX_54 = 54;
        ATTR_INDEX_17_2 = 17;
        ATTR_INDEX_4_4 = 4;
        ATTR_INDEX_1_6 = 1;
        ATTR_INDEX_6_2 = 6;
        ATTR_INDEX_12_3 = 12;
        ATTR_INDEX_96 = 96;
        ATTR_INDEX_3_5 = 3;
        ATTR_INDEX_0_5 = 0;
        ATTR_INDEX_9_3 = 9;
        ATTR_INDEX_78_2 = 78;
        ATTR_INDEX_2_4 = 2;
        ATTR_INDEX_18 = 18;
        ATTR_INDEX_17_3 = 17;
        ATTR_INDEX_64 = 64;
        ATTR_INDEX_9_4 = 9;
        ATTR_INDEX_31 = 31;
        ATTR_INDEX_22_2 = 22;
        ATTR_INDEX_63 = 63;
        ATTR_INDEX_73 = 73;
        ATTR_INDEX_3_6 = 3;
        ATTR_INDEX_13_3 = 13;
        ATTR_INDEX_9_5 = 9;
        ATTR_INDEX_3_7 = 3;
        ATTR_INDEX_45 = 45;
        ATTR_INDEX_67_2 = 67;
        ATTR_INDEX_21_2 = 21;
        ATTR_INDEX_21_3 = 21;
        ATTR_INDEX_3_8 = 3;
        ATTR_INDEX_9_6 = 9;
        ATTR_INDEX_1_7 = 1;
        ATTR_INDEX_8 = 8;
        ATTR_INDEX_11_2 = 11;
        ATTR_INDEX_0_6 = 0;
        ATTR_INDEX_15_2 = 15;
        ATTR_INDEX_102 = 102;
        ATTR_INDEX_2_5 = 2;
        ATTR_INDEX_60 = 60;
        ATTR_INDEX_6_3 = 6;
        ATTR_INDEX_19_2 = 19;
        ATTR_INDEX_37 = 37;
        ATTR_INDEX_28 = 28;
        ATTR_INDEX_8_2 = 8;
        ATTR_INDEX_108 = 108;
        ATTR_INDEX_8_3 = 8;
        ATTR_INDEX_4_5 = 4;
        ATTR_INDEX_5_4 = 5;
        ATTR_INDEX_33_3 = 33;
        ATTR_INDEX_14_2 = 14;
        ATTR_INDEX_1_8 = 1;
        ATTR_INDEX_8_4 = 8;
        ATTR_INDEX_22_3 = 22;
        ATTR_INDEX_10_2 = 10;
        ATTR_INDEX_89 = 89;
        ATTR_INDEX_5_5 = 5;
        ATTR_INDEX_71 = 71;
        ATTR_INDEX_3_9 = 3;
        ATTR_INDEX_18_2 = 18;
        ATTR_INDEX_2_6 = 2;
        ATTR_INDEX_7_3 = 7;
        ATTR_INDEX_58 = 58;
        ATTR_INDEX_90 = 90;
        ATTR_INDEX_53 = 53;
        ATTR_INDEX_1_9 = 1;
        ATTR_INDEX_6_4 = 6;
        ATTR_INDEX_84_2 = 84;
        ATTR_INDEX_65 = 65;
        ATTR_INDEX_61_3 = 61;
        ATTR_INDEX_3_10 = 3;
        ATTR_INDEX_74 = 74;
        ATTR_INDEX_0_7 = 0;
        ATTR_INDEX_2_7 = 2;
        ATTR_INDEX_1_10 = 1;
        ATTR_INDEX_0_8 = 0;
        ATTR_INDEX_79_2 = 79;
        ATTR_INDEX_58_2 = 58;
        ATTR_INDEX_39 = 39;
        ATTR_INDEX_1_11 = 1;
        ATTR_INDEX_26_2 = 26;
        ATTR_INDEX_8_5 = 8;
        ATTR_INDEX_5_6 = 5;
        ATTR_INDEX_49_2 = 49;
        ATTR_INDEX_10_3 = 10;
        ATTR_INDEX_22_4 = 22;
        ATTR_INDEX_25 = 25;
        ATTR_INDEX_7_4 = 7;
        ATTR_INDEX_1_12 = 1;
        ATTR_INDEX_56_2 = 56;
        ATTR_INDEX_19_3 = 19;
        ATTR_INDEX_3_11 = 3;
        ATTR_INDEX_55_2 = 55;
        ATTR_INDEX_59 = 59;
        ATTR_INDEX_6_5 = 6;
        ATTR_INDEX_14_3 = 14;
        ATTR_INDEX_99 = 99;
        ATTR_INDEX_1_13 = 1;
        ATTR_INDEX_58_3 = 58;
        ATTR_INDEX_1_14 = 1;
        ATTR_INDEX_28_2 = 28;
        ATTR_INDEX_27_2 = 27;
        ATTR_INDEX_12_4 = 12;
        ATTR_INDEX_74_2 = 74;
        ATTR_INDEX_18_3 = 18;
        ATTR_INDEX_13_4 = 13;
        ATTR_INDEX_56_3 = 56;
        ATTR_INDEX_2_8 = 2;
        ATTR_INDEX_51 = 51;
        ATTR_INDEX_20_2 = 20;
        ATTR_INDEX_2_9 = 2;
        ATTR_INDEX_17_4 = 17;
        ATTR_INDEX_5_7 = 5;
        ATTR_INDEX_6_6 = 6;
        ATTR_INDEX_95 = 95;
        ATTR_INDEX_6_7 = 6;
        ATTR_INDEX_2_10 = 2;
        ATTR_INDEX_101 = 101;
        ATTR_INDEX_1_15 = 1;
        ATTR_INDEX_52 = 52;
        ATTR_INDEX_68 = 68;
        ATTR_INDEX_42_2 = 42;
        ATTR_INDEX_4_6 = 4;
        ATTR_INDEX_1_16 = 1;
        ATTR_INDEX_7_5 = 7;
        ATTR_INDEX_21_4 = 21;
        ATTR_INDEX_17_5 = 17;
        ATTR_INDEX_69 = 69;
        ATTR_INDEX_83 = 83;
        ATTR_INDEX_35_2 = 35;
        ATTR_INDEX_92 = 92;
        ATTR_INDEX_24_2 = 24;
        ATTR_INDEX_81 = 81;
        ATTR_INDEX_7_6 = 7;
        ATTR_INDEX_15_3 = 15;
        ATTR_INDEX_65_2 = 65;
        ATTR_INDEX_60_2 = 60;
        ATTR_INDEX_27_3 = 27;
        ATTR_INDEX_94 = 94;
        ATTR_INDEX_10_4 = 10;
        ATTR_INDEX_15_4 = 15;
        ATTR_INDEX_19_4 = 19;
        ATTR_INDEX_7_7 = 7;
        ATTR_INDEX_7_8 = 7;
        ATTR_INDEX_10_5 = 10;
        ATTR_INDEX_46 = 46;
        ATTR_INDEX_0_9 = 0;
        ATTR_INDEX_77 = 77;
        ATTR_INDEX_46_2 = 46;
        ATTR_INDEX_91 = 91;
        ATTR_INDEX_23_3 = 23;
        ATTR_INDEX_11_3 = 11;
        ATTR_INDEX_82_2 = 82;
        ATTR_INDEX_53_2 = 53;
        ATTR_INDEX_11_4 = 11;
        ATTR_INDEX_72 = 72;
        ATTR_INDEX_5_8 = 5;
        ATTR_INDEX_18_4 = 18;
        ATTR_INDEX_8_6 = 8;
        ATTR_INDEX_38 = 38;
        ATTR_INDEX_6_8 = 6;
        ATTR_INDEX_28_3 = 28;
        ATTR_INDEX_10_6 = 10;
        ATTR_INDEX_62 = 62;
        ATTR_INDEX_73_2 = 73;
        ATTR_INDEX_39_2 = 39;
        ATTR_INDEX_0_10 = 0;
        ATTR_INDEX_83_2 = 83;
        ATTR_INDEX_69_2 = 69;
        ATTR_INDEX_62_2 = 62;
        ATTR_INDEX_5_9 = 5;
        ATTR_INDEX_4_7 = 4;
        ATTR_INDEX_2_11 = 2;
        ATTR_INDEX_106 = 106;
        ATTR_INDEX_5_10 = 5;
        ATTR_INDEX_5_11 = 5;
        ATTR_INDEX_4_8 = 4;
        ATTR_INDEX_1_17 = 1;
        ATTR_INDEX_0_11 = 0;
        ATTR_INDEX_5_12 = 5;
        ATTR_INDEX_71_2 = 71;
        ATTR_INDEX_10_7 = 10;
        ATTR_INDEX_75 = 75;
        ATTR_INDEX_87 = 87;
        ATTR_INDEX_103 = 103;
        ATTR_INDEX_41_2 = 41;
        ATTR_INDEX_47 = 47;
        ATTR_INDEX_50 = 50;
        ATTR_INDEX_2_12 = 2;
        ATTR_INDEX_6_9 = 6;
        ATTR_INDEX_9_7 = 9;
        ATTR_INDEX_9_8 = 9;
        ATTR_INDEX_4_9 = 4;
        ATTR_INDEX_23_4 = 23;
        ATTR_INDEX_1_18 = 1;
        ATTR_INDEX_89_2 = 89;
        ATTR_INDEX_8_7 = 8;
        ATTR_INDEX_6_10 = 6;
        ATTR_INDEX_19_5 = 19;
        ATTR_INDEX_17_6 = 17;
        ATTR_INDEX_3_12 = 3;
        ATTR_INDEX_14_4 = 14;
        ATTR_INDEX_60_3 = 60;
        ATTR_INDEX_70_2 = 70;
        ATTR_INDEX_3_13 = 3;
        ATTR_INDEX_1_19 = 1;
        ATTR_INDEX_2_13 = 2;
        ATTR_INDEX_25_2 = 25;
        ATTR_INDEX_4_10 = 4;
        ATTR_INDEX_5_13 = 5;
        ATTR_INDEX_0_12 = 0;
        ATTR_INDEX_3_14 = 3;
        ATTR_INDEX_1_20 = 1;
        ATTR_INDEX_45_2 = 45;
        ATTR_INDEX_68_2 = 68;
        ATTR_INDEX_64_2 = 64;
        ATTR_INDEX_8_8 = 8;
        ATTR_INDEX_20_3 = 20;
        ATTR_INDEX_72_2 = 72;
        ATTR_INDEX_14_5 = 14;
        ATTR_INDEX_4_11 = 4;
        ATTR_INDEX_29_3 = 29;
        ATTR_INDEX_0_13 = 0;
        ATTR_INDEX_4_12 = 4;
        ATTR_INDEX_30 = 30;
        ATTR_INDEX_88_2 = 88;
        ATTR_INDEX_7_9 = 7;
        ATTR_INDEX_1_21 = 1;
        ATTR_INDEX_76 = 76;
        ATTR_INDEX_1_22 = 1;
        ATTR_INDEX_7_10 = 7;
        ATTR_INDEX_44_2 = 44;
        ATTR_INDEX_3_15 = 3;
        ATTR_INDEX_27_4 = 27;
        ATTR_INDEX_4_13 = 4;
        ATTR_INDEX_11_5 = 11;
        ATTR_INDEX_50_2 = 50;
        ATTR_INDEX_11_6 = 11;
        ATTR_INDEX_12_5 = 12;
        ATTR_INDEX_4_14 = 4;
        ATTR_INDEX_15_5 = 15;
        ATTR_INDEX_76_2 = 76;
        ATTR_INDEX_38_2 = 38;
        ATTR_INDEX_0_14 = 0;
        ATTR_INDEX_13_5 = 13;
        ATTR_INDEX_25_3 = 25;
        ATTR_INDEX_2_14 = 2;
        ATTR_INDEX_9_9 = 9;
        ATTR_INDEX_1_23 = 1;
        ATTR_INDEX_93 = 93;
        ATTR_INDEX_13_6 = 13;
        ATTR_INDEX_31_2 = 31;
        ATTR_INDEX_11_7 = 11;
        ATTR_INDEX_3_16 = 3;
        ATTR_INDEX_0_15 = 0;
        ATTR_INDEX_8_9 = 8;
        ATTR_INDEX_18_5 = 18;
        ATTR_INDEX_37_2 = 37;
        ATTR_INDEX_9_10 = 9;
        ATTR_INDEX_77_2 = 77;
        ATTR_INDEX_62_3 = 62;
        ATTR_INDEX_6_11 = 6;
        ATTR_INDEX_81_2 = 81;
        ATTR_INDEX_7_11 = 7;
        ATTR_INDEX_20_4 = 20;
        ATTR_INDEX_0_16 = 0;
        ATTR_INDEX_0_17 = 0;
        ATTR_INDEX_40 = 40;
        ATTR_INDEX_87_2 = 87;
        ATTR_INDEX_5_14 = 5;
        ATTR_INDEX_47_2 = 47;
        ATTR_INDEX_54_2 = 54;
        ATTR_INDEX_30_2 = 30;
        ATTR_INDEX_26_3 = 26;
        ATTR_INDEX_86_2 = 86;
        ATTR_INDEX_3_17 = 3;
        ATTR_INDEX_8_10 = 8;
        ATTR_INDEX_18_6 = 18;
        ATTR_INDEX_15_6 = 15;
        ATTR_INDEX_0_18 = 0;
        ATTR_INDEX_97 = 97;
        ATTR_INDEX_85_2 = 85;
        ATTR_INDEX_2_15 = 2;
        ATTR_INDEX_24_3 = 24;
        ATTR_INDEX_59_2 = 59;
        ATTR_INDEX_10_8 = 10;
        ATTR_INDEX_2_16 = 2;
        ATTR_INDEX_4_15 = 4;
        ATTR_INDEX_104 = 104;
        ATTR_INDEX_8_11 = 8;
        ATTR_INDEX_6_12 = 6;
        ATTR_INDEX_0_19 = 0;
        ATTR_INDEX_40_2 = 40;
        ATTR_INDEX_8_12 = 8;
        ATTR_INDEX_0_20 = 0;
        ATTR_INDEX_4_16 = 4;
        ATTR_INDEX_55_3 = 55;
        ATTR_INDEX_0_21 = 0;
        ATTR_INDEX_2_17 = 2;
        ATTR_INDEX_4_17 = 4;
        ATTR_INDEX_43 = 43;
        ATTR_INDEX_59_3 = 59;
        ATTR_INDEX_2_18 = 2;
        ATTR_INDEX_19_6 = 19;
        ATTR_INDEX_8_13 = 8;
        ATTR_INDEX_10_9 = 10;
        ATTR_INDEX_43_2 = 43;
        ATTR_INDEX_5_15 = 5;
        ATTR_INDEX_0_22 = 0;
        ATTR_INDEX_28_4 = 28;
        ATTR_INDEX_63_2 = 63;
        ATTR_INDEX_0_23 = 0;
        ATTR_INDEX_6_13 = 6;
        ATTR_INDEX_75_2 = 75;
        ATTR_INDEX_7_12 = 7;
        ATTR_INDEX_107 = 107;
        ATTR_INDEX_5_16 = 5;
        ATTR_INDEX_36_2 = 36;
        ATTR_INDEX_0_24 = 0;
        ATTR_INDEX_3_18 = 3;
        ATTR_INDEX_0_25 = 0;
        ATTR_INDEX_24_4 = 24;
        ATTR_INDEX_54_3 = 54;
        ATTR_INDEX_52_2 = 52;
        ATTR_INDEX_7_13 = 7;
        ATTR_INDEX_32_2 = 32;
        // No assignment in this block reads another field, so the order of the index assignments
        // relative to one another or to the arrays changes no value.
        ATTR_INDEX_4_18 = 4;
        // 109 entries at positions 0 to 108, strictly ascending. Adding a value in the middle
        // would move every later entry up one place. Any index past that point, such as 13
        // (currently 16843551), would then select a different value.
        ATTRS_109 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903083, 2130903116,
                2130903117, 2130903118, 2130903169, 2130903238, 2130903308, 2130903369, 2130903370, 2130903371,
                2130903372, 2130903373, 2130903374, 2130903375, 2130903376, 2130903377, 2130903378, 2130903379,
                2130903380, 2130903381, 2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903487,
                2130903488, 2130903489, 2130903490, 2130903491, 2130903492, 2130903493, 2130903494, 2130903495,
                2130903496, 2130903497, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503,
                2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511,
                2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519,
                2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527,
                2130903528, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536,
                2130903537, 2130903609, 2130903610, 2130903646, 2130903654, 2130903866, 2130903868, 2130903879};
        // 90 entries at positions 0 to 89. Position 0 holds 16842948, as in ATTRS_109, but
        // position 1 already differs: 16842965 here against 16842960 there. An index value does
        // not select the same entry across these two arrays.
        ATTRS_90 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
                16843071, 16843072, 16843699, 16843700, 16843840, 2130903116, 2130903117, 2130903118, 2130903169,
                2130903235, 2130903238, 2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374,
                2130903375, 2130903376, 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130903383,
                2130903384, 2130903385, 2130903386, 2130903387, 2130903479, 2130903487, 2130903488, 2130903489,
                2130903490, 2130903491, 2130903492, 2130903493, 2130903494, 2130903495, 2130903496, 2130903497,
                2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505,
                2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513,
                2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521,
                2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903530,
                2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903540};
        // Two entries: index 0 selects 2130903240 and index 1 selects 2130903658. Any larger
        // value, even the 2 held by ATTR_INDEX_2, is out of range here.
        ATTRS_2 = new int[]{2130903240, 2130903658};
        // 111 entries. Positions 0 to 12 match ATTRS_109, but at 13 this array holds 16843189
        // where ATTRS_109 holds 16843551. The extra 16843189, 16843190 and 2130903296 push the
        // tail later, so the last entry, 2130903868, sits at 110. ATTRS_109 ends with 2130903879,
        // which is absent here.
        ATTRS_111 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
                16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
                16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
                16843770, 16843840, 2130903083, 2130903116, 2130903117, 2130903118, 2130903169, 2130903238, 2130903296,
                2130903308, 2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903375,
                2130903376, 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130903383, 2130903384,
                2130903385, 2130903386, 2130903387, 2130903487, 2130903488, 2130903489, 2130903490, 2130903491,
                2130903492, 2130903493, 2130903494, 2130903495, 2130903496, 2130903497, 2130903498, 2130903499,
                2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506, 2130903507,
                2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515,
                2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523,
                2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903530, 2130903531, 2130903532,
                2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903609, 2130903610, 2130903646,
                2130903654, 2130903866, 2130903868};
        // Nine entries at positions 0 to 8: 2130903090 at 0, the consecutive run 2130903277 to
        // 2130903282 at 1 to 6, then 2130903284 and 2130903285. Position p from 1 to 6 therefore
        // holds 2130903276 + p.
        ATTRS_9 = new int[]{2130903090, 2130903277, 2130903278, 2130903279, 2130903280, 2130903281, 2130903282,
                2130903284, 2130903285};
        // Same length as ATTRS_9 but with no value in common. Any index 0 to 8 fits both yet
        // selects different numbers: 0 gives 2130903082 here and 2130903090 there.
        ATTRS_9_2 = new int[]{2130903082, 2130903147, 2130903254, 2130903274, 2130903630, 2130903684, 2130903685,
                2130903686, 2130903881};
        // Eighteen entries. Positions 1 to 11 hold exactly the eleven entries of ATTRS_11, so each
        // of those values sits one position lower in ATTRS_11. For example, 16843770 is at 10 here
        // and at 9 there.
        ATTRS_18 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130903276, 2130903400, 2130903609, 2130903611, 2130903866, 2130903868};
        // Twenty entries. Unlike ATTRS_18, it omits 16843552 and 16843553, so 16843554 sits at
        // position 1 here instead of 3. The final four positions, 16 to 19, hold the consecutive
        // 2130903883 to 2130903886.
        ATTRS_20 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130903276, 2130903400, 2130903609, 2130903611, 2130903866, 2130903868, 2130903883,
                2130903884, 2130903885, 2130903886};
        // Twelve entries at positions 0 to 11. It shares 2130903276, 2130903400, 2130903611 and
        // 2130903866 with ATTRS_18, at positions 0, 2, 4 and 11 here. In ATTRS_18 the same values
        // sit at 12, 13, 15 and 16.
        ATTRS_12 = new int[]{2130903276, 2130903308, 2130903400, 2130903472, 2130903611, 2130903646,
                2130903649, 2130903650, 2130903651, 2130903652, 2130903713, 2130903866};
        // Matches ATTRS_20 entry for entry at positions 0 to 15. It ends with the consecutive
        // 2130903882 to 2130903885, one lower than ATTRS_20's tail. 2130903886 is absent here, and
        // 2130903882 is absent there.
        ATTRS_20_2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130903276, 2130903400, 2130903609, 2130903611, 2130903866, 2130903868, 2130903882,
                2130903883, 2130903884, 2130903885};
        // Ten entries: 2130903400 at 0, the consecutive 2130903611 to 2130903613 at 1 to 3, then
        // 2130903623, 2130903625 and 2130903626, and finally 2130903870 to 2130903872 at 7 to 9.
        // Any index of 10 or more is out of range.
        ATTRS_10 = new int[]{2130903400, 2130903611, 2130903612, 2130903613, 2130903623, 2130903625, 2130903626,
                2130903870, 2130903871, 2130903872};
        // 67 entries. The long ascending run from 2130903487 skips 2130903518, so 2130903519 sits
        // at position 45, where a gap-free run would hold 2130903518. As in ATTRS_90, ATTRS_109
        // and ATTRS_111, there is also no 2130903529. Positions 63 to 66 hold 2130903589,
        // 2130903593, 2130903597 and 2130903599.
        ATTRS_67 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
                16843702, 2130903116, 2130903117, 2130903118, 2130903169, 2130903238, 2130903487, 2130903488,
                2130903489, 2130903490, 2130903491, 2130903492, 2130903493, 2130903494, 2130903495, 2130903496,
                2130903497, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504,
                2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512,
                2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903519, 2130903520, 2130903521,
                2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903530,
                2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903589,
                2130903593, 2130903597, 2130903599};
        // Six consecutive values, so position p holds 2130903600 + p. Index 5 gives 2130903605,
        // and index 6 is out of range.
        ATTRS_6 = new int[]{2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605};
        // Shares 2130903083, 2130903308, 2130903610, 2130903646 and 2130903866 with ATTRS_109, but
        // at much lower positions. 2130903083 is at 0 here and at 27 there, so an index taken for
        // one array does not carry over to the other.
        ATTRS_6_2 = new int[]{2130903083, 2130903308, 2130903608, 2130903610, 2130903646, 2130903866};
        // Like ATTRS_2, ATTRS_2_3, ATTRS_2_4 and ATTRS_2_5, it has two entries, so only index
        // values 0 and 1 fit. None of these five pairs shares a value with another.
        ATTRS_2_2 = new int[]{2130903624, 2130903627};
        // Six entries. 2130903479 at position 2 also appears in ATTRS_90, at 38. 2130903609 at
        // position 4 also appears in several longer arrays, each time at a different position.
        ATTRS_6_3 = new int[]{2130903086, 2130903275, 2130903479, 2130903606, 2130903609, 2130903706};
        // 2130903290 at position 0 and 2130903480 at 1. The same 2130903480 is position 5 of
        // ATTRS_11_2.
        ATTRS_2_3 = new int[]{2130903290, 2130903480};
        // Three consecutive values at positions 0 to 2, so position p holds 2130903783 + p. Index
        // 3 is out of range.
        ATTRS_3 = new int[]{2130903783, 2130903784, 2130903785};
        // Position 0 holds 2130903199 and position 1 holds 2130903782, one below ATTRS_3's first
        // entry. The values are adjacent, but they live in separate arrays and share no positions.
        ATTRS_2_4 = new int[]{2130903199, 2130903782};
        // Twelve entries: the consecutive 2130903305 to 2130903307 at positions 0 to 2, six
        // scattered values at 3 to 8, and the consecutive 2130903855 to 2130903857 at 9 to 11.
        ATTRS_12_2 = new int[]{2130903305, 2130903306, 2130903307, 2130903545, 2130903585, 2130903592, 2130903614,
                2130903620, 2130903628, 2130903855, 2130903856, 2130903857};
        // 16842972 and 16843551 come first only because entries are kept in ascending numeric
        // order. 2130903879 at position 4 is also the last entry of ATTRS_109, at 108 there.
        ATTRS_5 = new int[]{16842972, 16843551, 2130903518, 2130903609, 2130903879};
        // 16842960 at position 0 and 2130903239 at 1. The same 2130903239 is position 0 of
        // ATTRS_5_2, so the two arrays need different index values to reach it.
        ATTRS_2_5 = new int[]{16842960, 2130903239};
        // A single entry at position 0. Any index value other than 0 throws
        // ArrayIndexOutOfBoundsException when used on it.
        ATTRS_1 = new int[]{2130903292};
        // Eleven entries. 16843552 to 16843560 are consecutive at positions 0 to 8, so position p
        // there holds 16843552 + p; index 4, for example, gives 16843556. 16843770 and 16843840
        // follow at 9 and 10.
        ATTRS_11 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840};
        // Eleven entries, the same count as ATTRS_11, but the two arrays share no value. Any index
        // 0 to 10 fits both yet selects different numbers: 0 gives 16842960 here and 16843552
        // there.
        ATTRS_11_2 = new int[]{16842960, 2130903097, 2130903236, 2130903237, 2130903321, 2130903480, 2130903607,
                2130903646, 2130903725, 2130903865, 2130903867};
        // The initializer's last statement. 2130903239 sits at position 0, then the consecutive
        // 2130903678 to 2130903681 at 1 to 4, so position p from 1 to 4 holds 2130903677 + p.
        ATTRS_5_2 = new int[]{2130903239, 2130903678, 2130903679, 2130903680, 2130903681};
    }
}
