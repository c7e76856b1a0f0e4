/*
 * Lists 72 dimension ids as public static int fields whose values all begin with 0x7F07, and the
 * hex part of each name equals its value. Nothing is computed here: other code reads a field by
 * name and uses the int. This class only has to keep names and values matched and distinct from
 * one another.
 */
package app.resources;

/**
 * Abstract only so it cannot be instantiated. The fields stay non-final and public, so any class
 * can reassign one at run time. Every later reader then sees the new value, because non-final
 * fields are never inlined into callers.
 */
public abstract class DimenIds {
    /**
     * 0x7F0701EC is 2131165676 in decimal: 0x7F000000 (2130706432) plus 0x0701EC (459244).
     */
    public static int dimen_7F0701EC = 0x7F0701EC;
    public static int dimen_7F0702A2 = 0x7F0702A2;
    public static int dimen_7F0702A9 = 0x7F0702A9;
    public static int dimen_7F0702AC = 0x7F0702AC;
    public static int dimen_7F070332 = 0x7F070332;
    public static int dimen_7F070333 = 0x7F070333;
    public static int dimen_7F070334 = 0x7F070334;
    public static int dimen_7F07033A = 0x7F07033A;
    public static int dimen_7F07033D = 0x7F07033D;
    public static int dimen_7F070342 = 0x7F070342;
    public static int dimen_7F070343 = 0x7F070343;
    public static int dimen_7F070344 = 0x7F070344;
    public static int dimen_7F070345 = 0x7F070345;
    public static int dimen_7F070346 = 0x7F070346;
    public static int dimen_7F070347 = 0x7F070347;
    public static int dimen_7F070348 = 0x7F070348;
    public static int dimen_7F070349 = 0x7F070349;
    public static int dimen_7F07034A = 0x7F07034A;
    public static int dimen_7F07034B = 0x7F07034B;
    public static int dimen_7F070350 = 0x7F070350;
    public static int dimen_7F070351 = 0x7F070351;
    public static int dimen_7F070357 = 0x7F070357;
    public static int dimen_7F070358 = 0x7F070358;
    public static int dimen_7F07035A = 0x7F07035A;
    public static int dimen_7F070380 = 0x7F070380;
    public static int dimen_7F070381 = 0x7F070381;
    /**
     * From here the list alternates between a low run starting at 0x7F070061 and a high run
     * starting at 0x7F070383, up to 0x7F07040C. A field's position therefore says nothing about
     * the size of its value.
     */
    public static int dimen_7F070061 = 0x7F070061;
    public static int dimen_7F070383 = 0x7F070383;
    public static int dimen_7F070062 = 0x7F070062;
    public static int dimen_7F070387 = 0x7F070387;
    public static int dimen_7F070063 = 0x7F070063;
    public static int dimen_7F070388 = 0x7F070388;
    public static int dimen_7F070064 = 0x7F070064;
    public static int dimen_7F070389 = 0x7F070389;
    public static int dimen_7F070065 = 0x7F070065;
    public static int dimen_7F070395 = 0x7F070395;
    public static int dimen_7F07006A = 0x7F07006A;
    public static int dimen_7F070396 = 0x7F070396;
    public static int dimen_7F07006B = 0x7F07006B;
    public static int dimen_7F070397 = 0x7F070397;
    public static int dimen_7F07006D = 0x7F07006D;
    public static int dimen_7F070398 = 0x7F070398;
    public static int dimen_7F07006F = 0x7F07006F;
    public static int dimen_7F070399 = 0x7F070399;
    public static int dimen_7F070072 = 0x7F070072;
    public static int dimen_7F0703AE = 0x7F0703AE;
    public static int dimen_7F07007C = 0x7F07007C;
    public static int dimen_7F0703B0 = 0x7F0703B0;
    public static int dimen_7F07008B = 0x7F07008B;
    public static int dimen_7F0703CD = 0x7F0703CD;
    public static int dimen_7F07008C = 0x7F07008C;
    public static int dimen_7F0703CE = 0x7F0703CE;
    public static int dimen_7F070092 = 0x7F070092;
    public static int dimen_7F0703CF = 0x7F0703CF;
    public static int dimen_7F0700D7 = 0x7F0700D7;
    public static int dimen_7F0703EF = 0x7F0703EF;
    public static int dimen_7F0700D8 = 0x7F0700D8;
    public static int dimen_7F0703FC = 0x7F0703FC;
    public static int dimen_7F0700DB = 0x7F0700DB;
    public static int dimen_7F070409 = 0x7F070409;
    public static int dimen_7F0700DC = 0x7F0700DC;
    public static int dimen_7F07040A = 0x7F07040A;
    public static int dimen_7F0700DD = 0x7F0700DD;
    public static int dimen_7F07040B = 0x7F07040B;
    public static int dimen_7F0700E0 = 0x7F0700E0;
    public static int dimen_7F07040C = 0x7F07040C;
    public static int dimen_7F0700E4 = 0x7F0700E4;
    public static int dimen_7F0700E6 = 0x7F0700E6;
    /**
     * The list ends on low values again, 0x7F070119 to 0x7F07011E. Finding a field by value needs
     * a scan of every field, or a map built from them, not a binary search over declaration order.
     */
    public static int dimen_7F070119 = 0x7F070119;
    public static int dimen_7F07011B = 0x7F07011B;
    public static int dimen_7F07011D = 0x7F07011D;
    public static int dimen_7F07011E = 0x7F07011E;
}
