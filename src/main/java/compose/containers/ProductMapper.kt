package compose.containers

import app.product5.ProductBase
import app.product5.ProductDiscount
import app.product5.PromotionalBadge
import app.product5.ReducePriceReason
import ru.teldevex.petshop.network.models.response.ProductBaseResponse
import ru.teldevex.petshop.network.models.response.PromotionalBadgeResponse

/**
 * Maps the server's product variants and badges to the app's product models (app.mapping.ProductMappers and the cart
 * mapper soltatro.toCart call it). Missing counts and flags become zero or false, a missing variant title an empty one.
 */
object ProductMapper {

    fun toProductBase(response: ProductBaseResponse) = ProductBase(
        id = response.id,
        price = response.price,
        oldPrice = response.oldPrice,
        autoOrderPrice = response.autoOrderPrice,
        oldAutoOrderPrice = response.oldAutoOrderPrice,
        bonuses = response.bonuses,
        variantTitle = response.variantTitle.orEmpty(),
        variantSubtitle = response.variantSubtitle,
        accentColor = response.accentColor,
        availableCount = response.availableCount,
        countInCart = response.countInCart ?: 0,
        cartProductId = response.cartProductId,
        brandName = response.brandName,
        badges = response.badges?.map(::toBadge),
        title = response.title,
        thumbnails = response.thumbnails.orEmpty(),
        reducePriceReason = response.reducePriceReason?.let { ReducePriceReason(it.description, it.type) },
        hasFavorites = response.hasFavorites ?: false,
        discount = response.discount?.let { ProductDiscount(it.value, it.expirationDate) },
        availableExpress = response.availableExpress ?: false,
    )

    fun toProductBases(variants: List<ProductBaseResponse>) = variants.map(::toProductBase)

    fun toBadge(badge: PromotionalBadgeResponse) = PromotionalBadge(badge.title, badge.image, badge.color)
}
