// Stands in for kotlin.text.Charsets (`b` UTF-8, `g` ISO-8859-1, a one-byte charset for pure ASCII); hands on to it.
package Kc;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class d_2 {
    public static final Charset b = Charsets.UTF_8;
    public static final Charset g = Charsets.ISO_8859_1;
}
