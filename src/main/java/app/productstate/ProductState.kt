package app.productstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.product5.Product

/**
 * What a cart row shows of its product (the cart line's variant): its id (the cart line's product id), title, variant,
 * brand, price, amount in the cart, stock, favourite flag. Written from its caller (app.cart9 CartProduct).
 */
data class ProductState(
    val id: Int,
    val title: String,
    val subtitle: String?,
    val brand: String,
    val price: Int,
    val oldPrice: Int?,
    val quantity: Int,
    val maxQuantity: Int,
    val isAvailable: Boolean,
    val isFavorite: Boolean,
)

/** The row's state, following the product as the cart store changes it. */
@Composable
fun rememberProductState(product: Product): State<ProductState> {
    val current = rememberUpdatedState(product)
    return remember {
        derivedStateOf {
            val variant = current.value.productBaseInfo
            ProductState(
                id = variant.id,
                title = current.value.title,
                subtitle = variant.variantTitle.ifEmpty { null },
                brand = variant.brandName,
                price = variant.price,
                oldPrice = variant.oldPrice,
                quantity = variant.countInCart,
                maxQuantity = variant.availableCount,
                isAvailable = variant.isAvailable,
                isFavorite = variant.hasFavorites,
            )
        }
    }
}
