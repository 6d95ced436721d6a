/*
 * Turns a deeplink string into a DeeplinkResult, suspending while it resolves.
 */
package app.deeplink2

interface DeeplinkResolver {
    suspend fun resolveDeeplink(link: String): DeeplinkResult
}
