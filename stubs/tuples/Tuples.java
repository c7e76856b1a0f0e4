// Stands in for Kotlin's kotlin.TuplesKt (the infix `to` making a kotlin.Pair); hands on to it.
package tuples;

import kotlin.Pair;

public final class Tuples {
    public static <A, B> Pair<A, B> to(A first, B second) {
        return kotlin.TuplesKt.to(first, second);
    }
}
