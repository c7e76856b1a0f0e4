// Stands in for kotlin.text.RegexOption (IGNORE_CASE); hands on to it.
package Kc;

import kotlin.text.RegexOption;

public final class r_2 {
    public static final RegexOption IGNORE_CASE = RegexOption.IGNORE_CASE;
}
