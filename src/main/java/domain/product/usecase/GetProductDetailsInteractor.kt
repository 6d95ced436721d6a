/*
 * Loads a product's details together with its sibling variants and maps them into ProductVariants
 * for display. The authorized or anonymous repository call is chosen by login state, and the
 * current city or its default is used. The response must contain the requested id and no duplicate
 * variant ids, or an IllegalStateException is thrown. Each variant gets formatted prices plus
 * optional media, discount and reason data, and its express-cart fields are then filled from the
 * cart store's express state.
 */
package domain.product.usecase

import app.domain.profile.IsUserAuthorizedInteractor
import app.cart2.CartStore
import app.repository.ProductRepository
import app.di.inject.GetLocationInteractor
import app.mapping.ProductMappers.toBadgeModel
import app.product5.ProductDetails
import app.product5.ProductDiscount
import app.product5.ProductImage
import app.product5.ProductVariants
import app.product5.ReducePriceReason
import app.product5.VideoDetails
import prices.formatPrice
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType
import android.graphics.Color

class GetProductDetailsInteractor(
    private val repository: ProductRepository,
    private val productsInCartRepository: CartStore,
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractor,
    private val getLocationInteractor: GetLocationInteractor,
) {

    suspend operator fun invoke(productId: Int, block: SuggestProductsBlockType?): ProductVariants {
        val location = getLocationInteractor.getLocation()
        val cityId = location.cityOrDefault.id
        // Later decides whether the button descriptions are visible.
        val hasOffices = location.cityOrDefault.hasOffices
        val response = when {
            !isUserAuthorizedInteractor.isUserAuthorized() -> repository
                .getProductDetails(productId, cityId, block?.value)

            else -> repository
                .getProductDetailsAuth(productId, cityId, block?.value)
        }

        val variantsId = response.variants.map { it.id }
        // Ensures the currentVariantId set below refers to a variant actually present in the list.
        check(productId in variantsId) {
            "Product details variants $variantsId doesn't contains product" +
                "Id $productId"
        }

        // Compares the list size with the count of distinct ids; for example, ids [3, 5, 3] give 3
        // against 2, so the check fails.
        check(response.variants.size == response.variants.distinctBy { it.id }.size) {
            "Product details variants $variantsId contains productId duplicates"
        }

        val variants = response.variants.map {
            // Express-cart fields start empty here and are filled afterwards. Bonuses of zero or
            // less become null, so 15 becomes "+15". An unparsable accent color becomes null
            // instead of throwing. Images fall back to the first thumbnail when null or empty, and
            // become an empty list when there are no thumbnails either.
            ProductDetails(
                id = it.id,
                price = it.price.formatPrice(),
                oldPrice = it.oldPrice?.formatPrice(),
                autoOrderPrice = it.autoOrderPrice?.formatPrice(),
                oldAutoOrderPrice = it.oldAutoOrderPrice?.formatPrice(),
                bonuses = it.bonuses.takeIf { bonuses -> bonuses > 0 }?.let { "+$it" },
                variantTitle = it.variantTitle,
                accentColor = runCatching { it.accentColor?.let { color -> Color.parseColor(color) } }.getOrNull(),
                availableCount = it.availableCount,
                countInCart = it.countInCart ?: 0,
                cartProductId = it.cartProductId,
                brandName = it.brandName,
                badges = it.badges?.map { badge -> badge.toBadgeModel() },
                title = it.title,
                thumbnail = it.thumbnails.firstOrNull(),
                discount = it.discount?.let { discount ->
                    ProductDiscount(
                        value = discount.value,
                        expirationDate = discount.expirationDate
                    )
                },
                description = it.description,
                feedingRates = it.feedingRates,
                ingredients = it.ingredients,
                video = it.video?.let { video ->
                    VideoDetails(
                        title = video.title,
                        description = video.description,
                        thumbnail = video.thumbnail,
                        videoUrl = video.videoUrl
                    )
                },
                reducePriceReason = it.reducePriceReason?.let { reduceReason ->
                    ReducePriceReason(
                        description = reduceReason.description,
                        type = reduceReason.type
                    )
                },
                images = (it.images?.takeIf { images -> images.isNotEmpty() }
                    ?: listOfNotNull(it.thumbnails.firstOrNull()))
                    .map { image -> ProductImage(image) },
                variantSubtitle = it.variantSubtitle,
                hasFavorites = it.hasFavorites,
                vendorCode = it.vendorCode,
                link = it.link,
                availableExpress = it.availableExpress,
                countInExpressCart = 0,
                expressCartProductId = null,
                expressCartAvailableCount = null,
                isExpressLoading = false
            )
        }

        // The requested productId becomes the current variant.
        val productVariant = ProductVariants(
            parentId = response.parentId,
            currentVariantId = productId,
            variantType = response.variantType,
            variants = variants,
            isButtonsDescriptionVisible = hasOffices
        )

        return changeProductVariantWithCart(productVariant)
    }

    /**
     * Overlays express-cart data on each variant by matching the cart productId against the
     * variant id, taking the first match. Variants missing from the cart get count 0 and null cart
     * id and available count.
     */
    private fun changeProductVariantWithCart(
        productVariant: ProductVariants,
    ): ProductVariants {
        val cartProducts = productsInCartRepository.getState().express
        val newProductVariant = productVariant.variants.map { productDetails ->
            val detailsInCart = cartProducts.cartProducts.firstOrNull {
                it.productId == productDetails.id
            }
            val productBase = detailsInCart?.product?.productBaseInfo

            productDetails.copy(
                countInExpressCart = productBase?.countInCart ?: 0,
                expressCartProductId = productBase?.cartProductId,
                expressCartAvailableCount = productBase?.availableCount,
            )
        }
        // Only the variants are replaced; parentId, currentVariantId, variantType and button
        // visibility are kept.
        return productVariant.copy(variants = newProductVariant)
    }
}
