/*
 * Declares one unit of suspending work that a coroutine starts through run.
 */
package app.deeplink.action

interface SuspendAction {

    suspend fun run()
}
