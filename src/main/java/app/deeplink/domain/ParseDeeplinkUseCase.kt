/*
 * Turns a link string into a LinkState. The result becomes Details only when the resolver returns
 * a link type, a product id and a brand name that are all non-null. A null value makes
 * checkNotNull throw IllegalStateException, which is not caught here. A ServerException that maps
 * to BAD_LINK becomes BadLink, and any other ServerException is thrown again.
 */
package app.deeplink.domain

import app.base.toErrorType
import app.deeplink2.DeeplinkResolver
import app.link.state.LinkState
import errors.ErrorType
import ru.teldevex.petshop.network.models.error.ServerException

class ParseDeeplinkUseCase(private val deeplinkRepository: DeeplinkResolver) {

    suspend operator fun invoke(link: String): LinkState {
        return try {
            val resolvedLink = deeplinkRepository.resolveDeeplink(link)
            LinkState.Details(
                type = checkNotNull(resolvedLink.linkType) { "Unknown link type" },
                productId = checkNotNull(resolvedLink.productCrmId) { "ProductId can't be null" },
                brandName = checkNotNull(resolvedLink.brandName) { "BrandName can't be null" },
            )
        } catch (error: ServerException) {
            if (error.toErrorType() == ErrorType.BAD_LINK) {
                LinkState.BadLink(error)
            } else {
                throw error
            }
        }
    }
}
