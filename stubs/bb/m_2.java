// Stands in for kotlin.Result as Java sees the inline class: a result is the value itself or a
// kotlin.Result.Failure (`b` wrap, `a` box, `i` unbox, `f` isFailure, `g` isSuccess, `d` exceptionOrNull).
package bb;

import kotlin.Result;

public final class m_2 {
    private final Object value;

    private m_2(Object value) {
        this.value = value;
    }

    public static Object b(Object value) {
        return value;
    }

    public static m_2 a(Object result) {
        return new m_2(result);
    }

    public Object i() {
        return value;
    }

    public static boolean f(Object result) {
        return result instanceof Result.Failure;
    }

    public static boolean g(Object result) {
        return !f(result);
    }

    public static Throwable d(Object result) {
        return f(result) ? ((Result.Failure) result).exception : null;
    }
}
