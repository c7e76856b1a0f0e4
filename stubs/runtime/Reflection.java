// Stands in for Kotlin's kotlin.jvm.internal.Reflection (a Java class as a KClass); hands on to it.
package runtime;

import kotlin.reflect.KClass;

public final class Reflection {
    public static KClass<?> getOrCreateKotlinClass(Class<?> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
