// Stands in for kotlin.collections.CollectionsKt (`Y0` toList, `c0` contains, `m0` first); hands on to it.
package cb;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class q_2 {
    public static <T> List<T> Y0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> boolean c0(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static <T> T m0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
