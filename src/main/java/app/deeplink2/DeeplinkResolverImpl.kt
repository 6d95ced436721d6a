/*
 * Resolves deeplinks by wrapping the link in a DeeplinkBody and returning the API's parseDeeplink
 * result unchanged, with no local parsing or error handling.
 */
package app.deeplink2

import petshop.network.api.DeeplinkApi
import ru.teldevex.petshop.network.models.request.DeeplinkBody

class DeeplinkResolverImpl(private val deeplinkApi: DeeplinkApi) : DeeplinkResolver {

    override suspend fun resolveDeeplink(link: String): DeeplinkResult {
        return deeplinkApi.parseDeeplink(DeeplinkBody(link))
    }

}
