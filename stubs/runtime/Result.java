// Stands in for kotlin.Result as Java sees the inline class, whose members Java can't name: a
// result is the value itself or a kotlin.Result.Failure, and a Result object boxes one.
package runtime;

public final class Result {
    private final Object value;

    private Result(Object value) {
        this.value = value;
    }

    public static Result box(Object result) {
        return new Result(result);
    }

    public Object unbox() {
        return value;
    }

    public static boolean isFailure(Object result) {
        return result instanceof kotlin.Result.Failure;
    }

    public static boolean isSuccess(Object result) {
        return !isFailure(result);
    }

    public static Throwable exceptionOrNull(Object result) {
        return isFailure(result) ? ((kotlin.Result.Failure) result).exception : null;
    }
}
