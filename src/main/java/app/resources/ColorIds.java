/*
 * Six color ids kept as non-final public static ints, each prefixed 0x7F06 and named by its own
 * hex digits.
 */
package app.resources;

public abstract class ColorIds {
    public static int color_7F060053 = 0x7F060053;
    public static int color_7F060374 = 0x7F060374;
    public static int color_7F06038D = 0x7F06038D;
    public static int color_7F0603A8 = 0x7F0603A8;
    public static int color_7F0603A9 = 0x7F0603A9;
    public static int color_7F0603AC = 0x7F0603AC;
}
