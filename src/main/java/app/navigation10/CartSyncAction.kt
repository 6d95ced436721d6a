/*
 * Contract for one suspending sync step, callable only from coroutines or suspend code.
 */
package app.navigation10

interface CartSyncAction {
    suspend fun sync()
}
