/*
 * Holds 67 integer ids as public static fields, all starting with 0x7F0A and each named by its own
 * hex digits. Code using them reads a field and compares or passes along the int. The only rules
 * kept here are that names match values and that no two fields share a value.
 */
package app.resources;

/**
 * Abstract with no members besides fields, so it cannot be created with new. Because the fields
 * are not final, they are not constant expressions, so code branching on these ids needs if/else
 * comparisons instead of switch case labels.
 */
public abstract class IdIds {
    /**
     * 0x7F0A0184 is 2131362180 in decimal: 0x7F000000 (2130706432) plus 0x0A0184 (655748).
     */
    public static int id_7F0A0184 = 0x7F0A0184;
    public static int id_7F0A0185 = 0x7F0A0185;
    public static int id_7F0A0186 = 0x7F0A0186;
    public static int id_7F0A018E = 0x7F0A018E;
    public static int id_7F0A0190 = 0x7F0A0190;
    public static int id_7F0A0191 = 0x7F0A0191;
    public static int id_7F0A0192 = 0x7F0A0192;
    public static int id_7F0A0193 = 0x7F0A0193;
    public static int id_7F0A0195 = 0x7F0A0195;
    public static int id_7F0A0196 = 0x7F0A0196;
    public static int id_7F0A0197 = 0x7F0A0197;
    public static int id_7F0A0198 = 0x7F0A0198;
    public static int id_7F0A0199 = 0x7F0A0199;
    public static int id_7F0A019C = 0x7F0A019C;
    public static int id_7F0A01A3 = 0x7F0A01A3;
    public static int id_7F0A01A5 = 0x7F0A01A5;
    public static int id_7F0A01A6 = 0x7F0A01A6;
    public static int id_7F0A01A9 = 0x7F0A01A9;
    public static int id_7F0A01AC = 0x7F0A01AC;
    public static int id_7F0A01AD = 0x7F0A01AD;
    public static int id_7F0A01AE = 0x7F0A01AE;
    public static int id_7F0A01AF = 0x7F0A01AF;
    /**
     * Values need not be consecutive: 0x7F0A01B3 is followed by 0x7F0A01B5.
     */
    public static int id_7F0A01B0 = 0x7F0A01B0;
    public static int id_7F0A01B1 = 0x7F0A01B1;
    public static int id_7F0A01B2 = 0x7F0A01B2;
    public static int id_7F0A01B3 = 0x7F0A01B3;
    /**
     * From here the order interleaves lower values, from 0x7F0A008C, with higher ones, from
     * 0x7F0A01B5. Each value is an independent literal, so reordering these lines changes nothing.
     */
    public static int id_7F0A008C = 0x7F0A008C;
    public static int id_7F0A01B5 = 0x7F0A01B5;
    public static int id_7F0A0097 = 0x7F0A0097;
    public static int id_7F0A0223 = 0x7F0A0223;
    public static int id_7F0A0099 = 0x7F0A0099;
    public static int id_7F0A023A = 0x7F0A023A;
    public static int id_7F0A00A1 = 0x7F0A00A1;
    public static int id_7F0A023B = 0x7F0A023B;
    public static int id_7F0A00A3 = 0x7F0A00A3;
    public static int id_7F0A0274 = 0x7F0A0274;
    public static int id_7F0A00A8 = 0x7F0A00A8;
    public static int id_7F0A0275 = 0x7F0A0275;
    public static int id_7F0A00B9 = 0x7F0A00B9;
    public static int id_7F0A0277 = 0x7F0A0277;
    public static int id_7F0A00BB = 0x7F0A00BB;
    public static int id_7F0A0278 = 0x7F0A0278;
    public static int id_7F0A00BC = 0x7F0A00BC;
    public static int id_7F0A0279 = 0x7F0A0279;
    public static int id_7F0A0133 = 0x7F0A0133;
    public static int id_7F0A027A = 0x7F0A027A;
    public static int id_7F0A013E = 0x7F0A013E;
    public static int id_7F0A027B = 0x7F0A027B;
    public static int id_7F0A0154 = 0x7F0A0154;
    public static int id_7F0A027C = 0x7F0A027C;
    public static int id_7F0A0175 = 0x7F0A0175;
    public static int id_7F0A0287 = 0x7F0A0287;
    public static int id_7F0A0176 = 0x7F0A0176;
    public static int id_7F0A0295 = 0x7F0A0295;
    public static int id_7F0A0177 = 0x7F0A0177;
    public static int id_7F0A029E = 0x7F0A029E;
    /**
     * The tail runs from 0x7F0A0178 to 0x7F0A0183. The smallest value in the class, 0x7F0A008C,
     * and the largest, 0x7F0A029E, are at neither end of the list.
     */
    public static int id_7F0A0178 = 0x7F0A0178;
    public static int id_7F0A0179 = 0x7F0A0179;
    public static int id_7F0A017A = 0x7F0A017A;
    public static int id_7F0A017B = 0x7F0A017B;
    public static int id_7F0A017C = 0x7F0A017C;
    public static int id_7F0A017D = 0x7F0A017D;
    public static int id_7F0A017E = 0x7F0A017E;
    public static int id_7F0A017F = 0x7F0A017F;
    public static int id_7F0A0180 = 0x7F0A0180;
    public static int id_7F0A0181 = 0x7F0A0181;
    public static int id_7F0A0183 = 0x7F0A0183;
}
