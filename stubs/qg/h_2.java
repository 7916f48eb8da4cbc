// Stand-in for the obfuscated Kotlin null-check helper: each member hands on to kotlin.jvm.internal.Intrinsics.
package qg;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void n(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
