// Stands in for kotlin.io.TextStreamsKt (`e` readText); hands on to it.
package mb;

import java.io.Reader;
import kotlin.io.TextStreamsKt;

public final class v_2 {
    public static String e(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
