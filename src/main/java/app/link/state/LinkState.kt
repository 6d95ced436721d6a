/*
 * Outcome of resolving a link: either product details with link type, product id and brand, or a
 * ServerException.
 */
package app.link.state

import ru.teldevex.petshop.network.models.error.ServerException
import ru.teldevex.petshop.network.models.type.LinkType

sealed class LinkState {

    data class Details(
        val type: LinkType,
        val productId: Int,
        val brandName: String
    ) : LinkState()

    data class BadLink(val cause: ServerException) : LinkState()

}
