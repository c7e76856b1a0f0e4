// Stands in for kotlin.ResultKt (`a` createFailure, `b` throwOnFailure); hands on to it.
package bb;

import kotlin.ResultKt;

public final class n_2 {
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
