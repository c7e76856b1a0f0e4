// Stands in for kotlin.text.StringsKt (trim, toLongOrNull, equals, removeSuffix, and the
// `$default` forms of substringBefore, substringAfter and contains); hands on to it.
package Kc;

import kotlin.text.StringsKt;

public final class s_2 {
    public static CharSequence g1(String s) {
        return StringsKt.trim(s);
    }

    public static Long r(String s) {
        return StringsKt.toLongOrNull(s);
    }

    public static boolean A(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static String C0(String s, String suffix) {
        return StringsKt.removeSuffix(s, suffix);
    }

    // Bit 2 of the mask makes the missing-delimiter value the string itself.
    public static String b1(String s, char delimiter, String missing, int mask, Object marker) {
        return StringsKt.substringBefore(s, delimiter, (mask & 2) != 0 ? s : missing);
    }

    public static String T0(String s, char delimiter, String missing, int mask, Object marker) {
        return StringsKt.substringAfter(s, delimiter, (mask & 2) != 0 ? s : missing);
    }

    // Bit 2 of the mask makes ignoreCase false.
    public static boolean U(String s, char c, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(s, c, (mask & 2) != 0 ? false : ignoreCase);
    }
}
