// Stands in for kotlin.text.Regex (`h` matches, static `c` find$default); hands on to it.
package Kc;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class p_2 {
    private final Regex regex;

    public p_2(String pattern) {
        regex = new Regex(pattern);
    }

    public p_2(String pattern, RegexOption option) {
        regex = new Regex(pattern, option);
    }

    public boolean h(CharSequence input) {
        return regex.matches(input);
    }

    // Default-argument bridge of find: bit 2 of the mask starts at index 0.
    public static l_2 c(p_2 instance, CharSequence input, int startIndex, int mask, Object marker) {
        MatchResult match = instance.regex.find(input, (mask & 2) != 0 ? 0 : startIndex);
        return match == null ? null : new l_2(match);
    }
}
