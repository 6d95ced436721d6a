/*
 * Converts a cart details network response into the app's CartDetails model. Each cart item
 * becomes a CartProduct whose product data comes from its current variant or, failing that, from
 * the item's own fields. Receipt, promo code and informer sections are copied across with
 * null-safe defaults. A separate helper maps an auto-order status to a legacy order type. Every
 * function here is a pure conversion with no shared state.
 */
package soltatro

import app.cart3.CartDetails
import app.cart3.CartProduct
import app.cart3.Engraving
import app.cart3.EngravingLine
import app.cart3.Informer
import app.cart3.PromoCode
import app.cart3.ReceiptInfo
import compose.containers.ProductMapper as ProductMappers
import app.product5.Product
import app.product5.ProductBase
import app.product5.ProductDiscount
import compose.containers.ProductMapper
import ru.teldevex.petshop.network.models.response.CartDetailsResponse
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType
import ru.teldevex.petshop.network.models.type.LegacyOrderType

/**
 * Nullable list sections of the response stay null rather than becoming empty lists. Missing
 * values get defaults: countInCart and usedBonuses fall back to 0, and isChanged falls back to
 * false.
 */
fun CartDetailsResponse.toCart() = CartDetails(
    cartProducts = cartProducts.map {
        // The current variant is used when present, otherwise the product base is built from the cart item itself
        val productBase = it.variants
            ?.find { variant -> variant.id == it.currentVariantId }
            ?.let { variant -> ProductMapper.toProductBase(variant) }
            ?: ProductBase(
                id = it.id,
                price = it.price,
                oldPrice = it.oldPrice,
                autoOrderPrice = it.autoOrderPrice,
                oldAutoOrderPrice = it.oldAutoOrderPrice,
                availableCount = it.availableCount,
                variantTitle = it.variantTitle,
                variantSubtitle = null,
                accentColor = it.accentColor,
                bonuses = it.bonuses,
                countInCart = it.countInCart ?: 0,
                cartProductId = it.cartProductId,
                brandName = it.brandName,
                badges = it.badges?.map { badge -> ProductMappers.toBadge(badge) },
                title = it.title,
                hasFavorites = it.hasFavorites,
            )
        // The copy replaces the product base given to the constructor, so its id becomes the
        // catalogue product id and cartProductId becomes the cart item id, whichever branch built
        // productBase. For an item with id 7 and productId 42, the result has id 42 and
        // cartProductId 7. The variants list is mapped separately and does not get this override.
        CartProduct(
            product = Product(
                productBaseInfo = productBase,
                title = it.title,
                thumbnails = it.thumbnails,
                discount = it.discount?.let { discount ->
                    ProductDiscount(
                        value = discount.value,
                        expirationDate = discount.expirationDate,
                    )
                },
                variants = it.variants?.let { variants -> ProductMappers.toProductBases(variants) },
                currentVariantId = it.currentVariantId,
            ).copy(
                productBaseInfo = productBase.copy(id = it.productId, cartProductId = it.id)
            ),
            productId = it.productId,
            type = it.type,
            canBeEngraved = it.canBeEngraved,
            engraving = it.engraving?.let { engraving ->
                Engraving(
                    id = engraving.id,
                    lines = engraving.lines.map { line ->
                        EngravingLine(
                            index = line.index,
                            maxSymbols = line.maxSymbols,
                            minSymbols = line.minSymbols,
                            text = line.text,
                        )
                    }
                )
            },
            autoOrderAvailable = it.autoOrderAvailable,
            isChanged = it.isChanged ?: false,
            autoOrderBonuses = it.autoOrderBonuses,
        )
    },
    autoOrderStatus = autoOrderStatus,
    availableBonuses = availableBonuses,
    receipt = receipt.let {
        // The receipt is read as non-null. deliveryCost comes only from forFreeDelivery: null
        // stays null, 0 gives 0, and any other threshold such as 500 gives null, so only a zero
        // threshold yields a known cost.
        ReceiptInfo(
            productsCount = it.productsCount,
            totalWeight = it.totalWeight,
            preliminaryPrice = it.preliminaryPrice,
            promotionsDiscount = it.promotionsDiscount,
            autoOrderDiscount = it.autoOrderDiscount,
            usedBonuses = it.usedBonuses ?: 0,
            debitedBonuses = it.debitedBonuses,
            debitedBonusesAutoOrder = it.debitedBonusesAutoOrder,
            totalPrice = it.totalPrice,
            promocodeDiscount = it.promocodeDiscount,
            deliveryCost = forFreeDelivery?.let { forOrderPrice -> if (forOrderPrice == 0) 0 else null },
        )
    },
    promoCode = promoCode?.let {
        PromoCode(
            code = it.code,
            description = it.description,
            title = it.title,
        )
    },
    forFreeDelivery = forFreeDelivery,
    availableOrder = availableOrder,
    informers = informers?.map {
        Informer(
            type = it.type,
            name = it.name,
            description = it.description,
            caption = it.caption,
        )
    },
)

/**
 * Only UNAVAILABLE maps to LegacyOrderType.AUTO; every other status falls through the else branch
 * to DEFAULT.
 */
fun AutoOrderStatusType.toLegacyOrderType(): LegacyOrderType = when (this) {
    AutoOrderStatusType.UNAVAILABLE -> LegacyOrderType.AUTO
    else -> LegacyOrderType.DEFAULT
}
