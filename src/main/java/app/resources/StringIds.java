/*
 * Holds 53 string ids as public static ints sharing the prefix 0x7F13, each field named by its own
 * hex digits. Only the int is stored here, not any text, so this class keeps just the match
 * between name and value and the uniqueness of each value.
 */
package app.resources;

/**
 * Abstract so it cannot be instantiated. The fields are non-final, so readers see the value
 * current at run time rather than one inlined when they were compiled.
 */
public abstract class StringIds {
    /**
     * 0x7F130103 equals 2131951875 in decimal: 0x7F000000 (2130706432) plus 0x130103 (1245443).
     */
    public static int string_7F130103 = 0x7F130103;
    public static int string_7F130107 = 0x7F130107;
    public static int string_7F130108 = 0x7F130108;
    public static int string_7F13010B = 0x7F13010B;
    public static int string_7F13010C = 0x7F13010C;
    public static int string_7F13010D = 0x7F13010D;
    public static int string_7F13010E = 0x7F13010E;
    public static int string_7F13010F = 0x7F13010F;
    public static int string_7F130110 = 0x7F130110;
    public static int string_7F130111 = 0x7F130111;
    public static int string_7F130112 = 0x7F130112;
    public static int string_7F130114 = 0x7F130114;
    public static int string_7F130115 = 0x7F130115;
    public static int string_7F130116 = 0x7F130116;
    public static int string_7F13011D = 0x7F13011D;
    public static int string_7F130121 = 0x7F130121;
    public static int string_7F130122 = 0x7F130122;
    public static int string_7F130123 = 0x7F130123;
    public static int string_7F130124 = 0x7F130124;
    public static int string_7F130125 = 0x7F130125;
    public static int string_7F130126 = 0x7F130126;
    public static int string_7F130127 = 0x7F130127;
    public static int string_7F130128 = 0x7F130128;
    public static int string_7F130129 = 0x7F130129;
    public static int string_7F13012A = 0x7F13012A;
    public static int string_7F130137 = 0x7F130137;
    /**
     * After 0x7F130137 the order drops to 0x7F130022 and then interleaves low and high values, so
     * declaration order does not follow value.
     */
    public static int string_7F130022 = 0x7F130022;
    public static int string_7F130148 = 0x7F130148;
    public static int string_7F130023 = 0x7F130023;
    public static int string_7F130024 = 0x7F130024;
    public static int string_7F130052 = 0x7F130052;
    public static int string_7F130053 = 0x7F130053;
    public static int string_7F130054 = 0x7F130054;
    public static int string_7F130055 = 0x7F130055;
    public static int string_7F13005D = 0x7F13005D;
    public static int string_7F1300A6 = 0x7F1300A6;
    public static int string_7F1300C1 = 0x7F1300C1;
    public static int string_7F1300C3 = 0x7F1300C3;
    public static int string_7F1300D6 = 0x7F1300D6;
    public static int string_7F1300D7 = 0x7F1300D7;
    public static int string_7F1300D8 = 0x7F1300D8;
    public static int string_7F1300D9 = 0x7F1300D9;
    public static int string_7F1300DA = 0x7F1300DA;
    public static int string_7F1300E4 = 0x7F1300E4;
    public static int string_7F1300E5 = 0x7F1300E5;
    public static int string_7F1300E6 = 0x7F1300E6;
    public static int string_7F1300E9 = 0x7F1300E9;
    public static int string_7F1300F3 = 0x7F1300F3;
    /**
     * The list closes with 0x7F1300FE through 0x7F130102, just below the first field's 0x7F130103.
     * The smallest value is 0x7F130022 and the largest 0x7F130148.
     */
    public static int string_7F1300FE = 0x7F1300FE;
    public static int string_7F1300FF = 0x7F1300FF;
    public static int string_7F130100 = 0x7F130100;
    public static int string_7F130101 = 0x7F130101;
    public static int string_7F130102 = 0x7F130102;
}
