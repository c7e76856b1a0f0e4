/*
 * Three integer ids, prefixed 0x7F0B, each named by its value.
 */
package app.resources;

public abstract class IntegerIds {
    public static int integer_7F0B0002 = 0x7F0B0002;
    public static int integer_7F0B002C = 0x7F0B002C;
    public static int integer_7F0B0038 = 0x7F0B0038;
}
