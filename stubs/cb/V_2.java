// Stands in for kotlin.collections.SetsKt (`h` setOf, `d` emptySet); hands on to it.
package cb;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class V_2 {
    @SafeVarargs
    public static <T> Set<T> h(T... elements) {
        return SetsKt.setOf(elements);
    }

    public static <T> Set<T> d() {
        return SetsKt.emptySet();
    }
}
