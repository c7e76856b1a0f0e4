/*
 * Holds 31 style ids as public static ints starting with 0x7F14, each named by its own hex value
 * and grouped in an abstract class that cannot be instantiated.
 */
package app.resources;

public abstract class StyleIds {
    /**
     * The first five fields, 0x7F1404D3 to 0x7F140516, sit above all the rest. The remaining
     * fields then run upward from 0x7F14016A to 0x7F1404D2, so the order is not by value.
     */
    public static int style_7F1404D3 = 0x7F1404D3;
    public static int style_7F1404EB = 0x7F1404EB;
    public static int style_7F14050C = 0x7F14050C;
    public static int style_7F14050E = 0x7F14050E;
    public static int style_7F140516 = 0x7F140516;
    public static int style_7F14016A = 0x7F14016A;
    public static int style_7F1401BA = 0x7F1401BA;
    public static int style_7F140228 = 0x7F140228;
    public static int style_7F14026F = 0x7F14026F;
    public static int style_7F140275 = 0x7F140275;
    public static int style_7F1402A8 = 0x7F1402A8;
    public static int style_7F1402B4 = 0x7F1402B4;
    public static int style_7F1402BC = 0x7F1402BC;
    public static int style_7F1402CA = 0x7F1402CA;
    public static int style_7F1403CA = 0x7F1403CA;
    public static int style_7F1403CB = 0x7F1403CB;
    public static int style_7F1403CC = 0x7F1403CC;
    public static int style_7F1403CD = 0x7F1403CD;
    public static int style_7F1403D3 = 0x7F1403D3;
    public static int style_7F1403D4 = 0x7F1403D4;
    public static int style_7F1403E5 = 0x7F1403E5;
    public static int style_7F140446 = 0x7F140446;
    public static int style_7F14047B = 0x7F14047B;
    public static int style_7F1404A9 = 0x7F1404A9;
    public static int style_7F1404AA = 0x7F1404AA;
    public static int style_7F1404B2 = 0x7F1404B2;
    public static int style_7F1404C0 = 0x7F1404C0;
    public static int style_7F1404CA = 0x7F1404CA;
    public static int style_7F1404CB = 0x7F1404CB;
    public static int style_7F1404CE = 0x7F1404CE;
    /**
     * 0x7F1404D2 is 2132018386 in decimal, one less than the first field's value 0x7F1404D3.
     */
    public static int style_7F1404D2 = 0x7F1404D2;
}
