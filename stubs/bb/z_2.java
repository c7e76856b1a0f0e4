// Stands in for kotlin.Unit (`a` is its single value); kotlin.Unit cannot be named under this type.
package bb;

public final class z_2 {
    public static final z_2 a = new z_2();

    private z_2() {
    }
}
