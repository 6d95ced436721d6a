/*
 * Models a product as a base record plus optional variants, with currentVariantId naming the
 * variant in use, and returns updated copies instead of changing itself. selectVariant changes
 * only favourite flags. applyCachedProducts copies cart and express-cart data from cached entries
 * onto the base and onto each variant, matching by id.
 */
package app.product5

import android.os.Parcelable
import app.cart3.CartProduct
import app.cart3.ProductsInCart
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.CartProductType

@Parcelize
data class Product(
    val productBaseInfo: ProductBase,
    val title: String,
    val thumbnails: List<String>,
    val discount: ProductDiscount?,
    val variants: List<ProductBase>?,
    val currentVariantId: Int?,
    val defaultVariantId: Int? = null,
    val parentId: Int? = null,
    val isShowDeliveryInfo: Boolean = true
) : Parcelable {

    companion object {
        /**
         * A fixed sample whose currentVariantId 2 matches the second variant, which has an old
         * price and two units in the cart. Variant 3 has none available.
         */
        val sampleProduct = Product(
            productBaseInfo = ProductBase.DEFAULT,
            title = "Заголовок товара",
            thumbnails = listOf(
                "https://media.example/upload/iblock/b35/b35738a5c2e5a578945b89912de4d52d.jpg",
                "https://media.example/upload/iblock/5ee/5ee8c33fff80d80487968b925eed179e.png"
            ),
            discount = ProductDiscount(value = 12, expirationDate = null),
            variants = listOf(
                ProductBase.DEFAULT.copy(id = 1, price = 123, title = "15 г.", availableCount = 2),
                ProductBase.DEFAULT.copy(id = 2, price = 123, oldPrice = 344, title = "18 г.", availableCount = 3, countInCart = 2),
                ProductBase.DEFAULT.copy(id = 3, title = "21 г.", availableCount = 0),
                ProductBase.DEFAULT.copy(id = 4, title = "150 г."),
                ProductBase.DEFAULT.copy(id = 5, title = "180 г."),
                ProductBase.DEFAULT.copy(id = 6, title = "210 г.")
            ),
            currentVariantId = 2
        )
    }

    /**
     * A null variant list counts as empty, so the result is false.
     */
    fun containsVariant(variantId: Int) = variants.orEmpty().map { it.id }.contains(variantId)

    /**
     * Falls back to productBaseInfo when no variant id equals currentVariantId. This includes the
     * case where variants is null.
     */
    fun getCurrentVariant() = variants?.firstOrNull { productVariant ->
        productVariant.id == currentVariantId
    } ?: productBaseInfo

    fun findVariantById(variantId: Int): ProductBase? = variants?.firstOrNull { productVariant ->
        productVariant.id == variantId
    }

    /**
     * Builds the cart entry from positional arguments: type READY, fixed flag values, and the
     * bonuses of the base record.
     */
    fun toCartProduct(productId: Int) = CartProduct(
        this,
        productId,
        CartProductType.READY,
        false,
        null,
        true,
        productBaseInfo.bonuses
    )

    fun selectVariant(variantId: Int, isFavorite: Boolean): Product {
        val selectedVariant = variants?.firstOrNull { it.id == variantId }

        // If the id is not among the existing variants, this product is returned unchanged. When
        // variants is null or empty, the code goes on and only the base can be updated.
        if (selectedVariant == null && variants.orEmpty().isNotEmpty()) {
            // если в списке есть вариации - то вариант должен быть в списке
            return this
        }

        // The base record gets the flag only when its own id is the one requested. For example,
        // with no variants and a different id, nothing changes.
        val selectedBase = productBaseInfo.takeIf { variantId == productBaseInfo.id }?.copy(hasFavorites = isFavorite)
            ?: productBaseInfo

        val updatedVariants = variants?.map { variant ->
            if (variant.id == variantId) variant.copy(hasFavorites = isFavorite) else variant
        }

        // currentVariantId is passed through unchanged, so only favourite flags differ from this
        // product.
        return Product(selectedBase, title, thumbnails, discount, updatedVariants, currentVariantId, defaultVariantId, parentId, isShowDeliveryInfo)
    }

    fun applyCachedProducts(cachedProducts: List<ProductsInCart>): Product {
        val cachedCurrentProduct = cachedProducts.firstOrNull { product ->
            currentVariantId != null && product.productId == currentVariantId
        }

        // Base cart data applies only when currentVariantId equals the base id. Example:
        // currentVariantId 2, base id 7 and a cached entry for product 2 leave the base with zero
        // counts, while variant 2 still receives that entry.
        val isCachedOfCurrent = cachedCurrentProduct != null && cachedCurrentProduct.productId == productBaseInfo.id

        val selectedCart = cachedCurrentProduct?.cart.takeIf { isCachedOfCurrent }
        val selectedExpressCart = cachedCurrentProduct?.expressCart.takeIf { isCachedOfCurrent }

        val selectedCartCount = selectedCart?.countInCart ?: 0
        val selectedCartId = selectedCart?.cartId

        val selectedCartExpressCount = selectedExpressCart?.countInCart ?: 0
        val selectedCartExpressId = selectedExpressCart?.cartId

        // завышаем значение
        val selectedCartExpressAvailableCount = if (isCachedOfCurrent) selectedExpressCart?.availableCount else Int.MAX_VALUE

        // When the base does not match the cache, counts become 0, ids become null, and the
        // express available count is set to Int.MAX_VALUE rather than null.
        val selectedBase = productBaseInfo.copy(
            countInCart = selectedCartCount,
            cartProductId = selectedCartId,
            countInExpressCart = selectedCartExpressCount,
            expressCartProductId = selectedCartExpressId,
            expressCartAvailableCount = selectedCartExpressAvailableCount
        )

        // Each variant takes the first cached entry with its id. A variant with no entry gets zero
        // counts, null ids and a null express available count.
        val selectedVariants = variants?.map { productVariant ->
            val cachedVariant = cachedProducts.find { product ->
                product.productId == productVariant.id
            }

            productVariant.copy(
                countInCart = cachedVariant?.cart?.countInCart ?: 0,
                cartProductId = cachedVariant?.cart?.cartId,
                countInExpressCart = cachedVariant?.expressCart?.countInCart ?: 0,
                expressCartProductId = cachedVariant?.expressCart?.cartId,
                expressCartAvailableCount = cachedVariant?.expressCart?.availableCount
            )
        }

        return Product(selectedBase, title, thumbnails, discount, selectedVariants, currentVariantId, defaultVariantId, parentId, isShowDeliveryInfo)
    }
}
