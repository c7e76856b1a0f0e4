// Stands in for kotlin.io.CloseableKt (`a` closeFinally); hands on to it.
package mb;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class c_2 {
    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
