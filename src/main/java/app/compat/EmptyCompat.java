/*
 * Static method whose empty body makes any call to it a no-op.
 */
package app.compat;

public final class EmptyCompat {
    public static void noop() {
    }
}
