// A stand-in for the shop's server, for runs and tests: the deeplink API (petshop/network/api/DeeplinkApi):
// a product link (.../product/<id>) gives the product, a brand link (.../brand/<name>) gives the brand
// (its id in productCrmId, which ParseDeeplinkUseCase needs for every link type);
// anything else is refused as a bad link.
package stubs.backend

import java.net.URI
import java.net.URLDecoder

object DeeplinkRoutes : Routes {
    private fun slug(s: String) = s.lowercase().filter { it.isLetterOrDigit() }

    override fun register(router: Router) {
        router.post("/api/v3/mobile/link/parse/") { r ->
            val link = r.json.str("link").orEmpty()
            val segments = runCatching { URI(link.trim()).rawPath.orEmpty() }.getOrDefault("")
                .split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
            val i = segments.indexOfFirst { it == "product" || it == "brand" || it == "brands" }
            val target = segments.getOrNull(i + 1)
            val reply = when {
                i < 0 || target == null -> null
                segments[i] == "product" -> target.toIntOrNull()?.let { id -> r.data.variant(id) ?: r.data.product(id)?.let { ProductViews.current(it) } }
                    ?.let { json("linkType" to "product", "productCrmId" to it.id, "brandName" to it.product.brand.name) }
                else -> r.data.brands.firstOrNull { slug(it.name) == slug(target) }?.let { json("linkType" to "brand", "productCrmId" to it.id, "brandName" to it.name) }
            }
            ok(reply ?: badRequest("bad_link", "Ссылка не распознана"))
        }
    }
}
