/*
 * Null checks that throw NullPointerException with a message naming the parameter or expression,
 * plus a null-aware equality and the lateinit error. The many check names funnel into
 * checkNotNullParameter or checkNotNullExpressionValue, and both end in checkNotNull(Object,
 * String). The message wording is therefore set in only two places.
 */
package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * Kotlin's null checks, under the names that the decompiled code calls them by.
 */
public final class Checks {

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        // A null argument named "view" fails with "Parameter specified as non-null is null: view".
        checkNotNull(value, "Parameter specified as non-null is null: " + name);
    }

    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        // The expression text leads the message, as in "getContext() must not be null".
        checkNotNull(value, expression + " must not be null");
    }

    public static void checkNotNullExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal. Otherwise the first argument's equals decides, so an asymmetric
        // equals gives its own answer.
        return first == null ? second == null : first.equals(second);
    }

    public static void throwUninitialized(String propertyName) {
        // Always throws. A caller that needs a value after this call never gets past it.
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
