// Stands in for Kotlin's kotlin.collections.MapsKt (mapOf, emptyMap); hands on to it.
package collections;

import java.util.Map;
import kotlin.Pair;

public final class MapsKt {
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V> pair) {
        return kotlin.collections.MapsKt.mapOf(pair);
    }

    public static <K, V> Map<K, V> emptyMap() {
        return kotlin.collections.MapsKt.emptyMap();
    }
}
