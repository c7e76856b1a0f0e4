/*
 * Holds 24 layout ids as public static int fields, each starting with 0x7F0D and named after its
 * own hex value. The abstract class only groups them.
 */
package app.resources;

/**
 * Fields here run in ascending value order, from 0x7F0D0023 (2131558435 in decimal) to 0x7F0D007B.
 * There are gaps, such as 0x7F0D0024 followed by 0x7F0D002F. Inserting new entries by value keeps
 * that order.
 */
public abstract class LayoutIds {
    public static int layout_7F0D0023 = 0x7F0D0023;
    public static int layout_7F0D0024 = 0x7F0D0024;
    public static int layout_7F0D002F = 0x7F0D002F;
    public static int layout_7F0D0030 = 0x7F0D0030;
    public static int layout_7F0D0031 = 0x7F0D0031;
    public static int layout_7F0D0045 = 0x7F0D0045;
    public static int layout_7F0D0046 = 0x7F0D0046;
    public static int layout_7F0D004D = 0x7F0D004D;
    public static int layout_7F0D004E = 0x7F0D004E;
    public static int layout_7F0D004F = 0x7F0D004F;
    public static int layout_7F0D0051 = 0x7F0D0051;
    public static int layout_7F0D0052 = 0x7F0D0052;
    public static int layout_7F0D0053 = 0x7F0D0053;
    public static int layout_7F0D0054 = 0x7F0D0054;
    public static int layout_7F0D0065 = 0x7F0D0065;
    public static int layout_7F0D0066 = 0x7F0D0066;
    public static int layout_7F0D0067 = 0x7F0D0067;
    public static int layout_7F0D0069 = 0x7F0D0069;
    public static int layout_7F0D006B = 0x7F0D006B;
    public static int layout_7F0D006E = 0x7F0D006E;
    public static int layout_7F0D006F = 0x7F0D006F;
    public static int layout_7F0D0074 = 0x7F0D0074;
    public static int layout_7F0D0075 = 0x7F0D0075;
    public static int layout_7F0D007B = 0x7F0D007B;
}
