/*
 * Ten drawable ids, each a non-final public static int prefixed 0x7F08 and named by its own hex
 * value, grouped in an abstract class that cannot be instantiated.
 */
package app.resources;

public abstract class DrawableIds {
    public static int drawable_7F0800C9 = 0x7F0800C9;
    public static int drawable_7F080148 = 0x7F080148;
    public static int drawable_7F08014A = 0x7F08014A;
    public static int drawable_7F08019E = 0x7F08019E;
    public static int drawable_7F08019F = 0x7F08019F;
    public static int drawable_7F0801A0 = 0x7F0801A0;
    public static int drawable_7F0801A9 = 0x7F0801A9;
    public static int drawable_7F0801AC = 0x7F0801AC;
    public static int drawable_7F0801B2 = 0x7F0801B2;
    public static int drawable_7F0801C2 = 0x7F0801C2;
}
