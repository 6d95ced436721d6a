/*
 * Declares a lock whose lock and unlock operations are called separately.
 */
package app.intent

public interface Lock {
    public fun lock()
    public fun unlock()
}
