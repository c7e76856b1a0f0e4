// Stands in for kotlin.KotlinNothingValueException (final, so it cannot be extended).
package bb;

public final class d_2 extends RuntimeException {
}
