/*
 * Contract for suspending text loading plus a separate non-suspending clear call.
 */
package app.api

interface TextSource {
    suspend fun loadText(): String

    fun clear()
}
