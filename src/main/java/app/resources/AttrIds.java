/*
 * Holds integer ids as public static fields of an abstract class, so other code reads them by name
 * and never needs an instance. The hex digits at the end of each field's name equal that field's
 * value. Every value here starts with 0x7F04. The sibling id classes in this package use the
 * prefixes 0x7F06 through 0x7F14, so no value here can equal one of theirs. There are no methods
 * and no state beyond these fields.
 */
package app.resources;

/**
 * Declared abstract with no abstract members, so it cannot be created with new and serves only to
 * group the fields. The fields are not final, so they are not compile-time constants. Callers read
 * the current value at run time instead of having it inlined, and these fields cannot be used as
 * switch case labels.
 */
public abstract class AttrIds {
    /**
     * Name suffix and value must stay identical. For example, 0x7F0402DA is 2130969306 in decimal:
     * 0x7F000000 (2130706432) plus 0x0402DA (262874). It stays below Integer.MAX_VALUE
     * (2147483647), so it is positive in an int.
     */
    public static int attr_7F0402DA = 0x7F0402DA;
    public static int attr_7F0402EA = 0x7F0402EA;
    public static int attr_7F040393 = 0x7F040393;
    public static int attr_7F040394 = 0x7F040394;
    public static int attr_7F040398 = 0x7F040398;
    public static int attr_7F0403A2 = 0x7F0403A2;
    public static int attr_7F0403A3 = 0x7F0403A3;
    public static int attr_7F0403AA = 0x7F0403AA;
    public static int attr_7F0403AD = 0x7F0403AD;
    public static int attr_7F0403B7 = 0x7F0403B7;
    public static int attr_7F0403BE = 0x7F0403BE;
    public static int attr_7F0403BF = 0x7F0403BF;
    public static int attr_7F0403C0 = 0x7F0403C0;
    public static int attr_7F0403D5 = 0x7F0403D5;
    public static int attr_7F0403E3 = 0x7F0403E3;
    public static int attr_7F0403E7 = 0x7F0403E7;
    public static int attr_7F0403E9 = 0x7F0403E9;
    public static int attr_7F0403EB = 0x7F0403EB;
    public static int attr_7F0403EC = 0x7F0403EC;
    public static int attr_7F0403ED = 0x7F0403ED;
    public static int attr_7F0403F2 = 0x7F0403F2;
    public static int attr_7F0403F3 = 0x7F0403F3;
    public static int attr_7F0403F5 = 0x7F0403F5;
    public static int attr_7F0403F6 = 0x7F0403F6;
    public static int attr_7F0403F9 = 0x7F0403F9;
    public static int attr_7F040409 = 0x7F040409;
    /**
     * Declaration order is not numeric: 0x7F040041 follows 0x7F040409 here. Each initializer is an
     * independent literal, so order has no effect on any value. A lookup by value must not assume
     * the fields are sorted.
     */
    public static int attr_7F040041 = 0x7F040041;
    public static int attr_7F04041A = 0x7F04041A;
    public static int attr_7F04006B = 0x7F04006B;
    public static int attr_7F0404A9 = 0x7F0404A9;
    public static int attr_7F040091 = 0x7F040091;
    public static int attr_7F0404B4 = 0x7F0404B4;
    public static int attr_7F040092 = 0x7F040092;
    public static int attr_7F0404E3 = 0x7F0404E3;
    public static int attr_7F040093 = 0x7F040093;
    public static int attr_7F040506 = 0x7F040506;
    public static int attr_7F040094 = 0x7F040094;
    public static int attr_7F040507 = 0x7F040507;
    public static int attr_7F0400EA = 0x7F0400EA;
    public static int attr_7F040509 = 0x7F040509;
    public static int attr_7F04010C = 0x7F04010C;
    public static int attr_7F04050A = 0x7F04050A;
    public static int attr_7F04010D = 0x7F04010D;
    public static int attr_7F04050B = 0x7F04050B;
    public static int attr_7F04010E = 0x7F04010E;
    public static int attr_7F04050C = 0x7F04050C;
    public static int attr_7F04010F = 0x7F04010F;
    public static int attr_7F040575 = 0x7F040575;
    public static int attr_7F040121 = 0x7F040121;
    public static int attr_7F040597 = 0x7F040597;
    public static int attr_7F040129 = 0x7F040129;
    public static int attr_7F040621 = 0x7F040621;
    public static int attr_7F04012C = 0x7F04012C;
    public static int attr_7F04012E = 0x7F04012E;
    public static int attr_7F04013C = 0x7F04013C;
    public static int attr_7F04013D = 0x7F04013D;
    public static int attr_7F04013E = 0x7F04013E;
    public static int attr_7F040142 = 0x7F040142;
    public static int attr_7F040144 = 0x7F040144;
    public static int attr_7F040187 = 0x7F040187;
    public static int attr_7F040200 = 0x7F040200;
    public static int attr_7F040201 = 0x7F040201;
    public static int attr_7F040202 = 0x7F040202;
    public static int attr_7F040207 = 0x7F040207;
    /**
     * No two fields in this class share a value. Two names with one value could not be told apart
     * by anything that compares values, so new entries need a value not already listed.
     */
    public static int attr_7F0402D9 = 0x7F0402D9;
}
