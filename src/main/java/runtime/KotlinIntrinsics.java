package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime's failures for a null parameter and an unset lateinit property.
 */
public final class KotlinIntrinsics {

    private KotlinIntrinsics() {
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
