// Stands in for kotlin.text.MatchResult (`b` groupValues); hands on to it.
package Kc;

import java.util.List;
import kotlin.text.MatchResult;

public final class l_2 {
    private final MatchResult match;

    l_2(MatchResult match) {
        this.match = match;
    }

    public List<String> b() {
        return match.getGroupValues();
    }
}
