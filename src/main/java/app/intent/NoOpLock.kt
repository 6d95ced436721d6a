/*
 * A Lock implementation whose lock and unlock calls do nothing at all.
 */
package app.intent

internal object NoOpLock : Lock {
    override fun lock() {}
    override fun unlock() {}
}
