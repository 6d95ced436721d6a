/*
 * Models one cart line: a product plus cart-specific flags for type, engraving and auto-order.
 * Nested Parcelable types track engraving input per line while it is being edited. The derived ids
 * read through the wrapped product's base info, and updateProduct rebuilds the line around a
 * changed base.
 */
package app.cart3

import android.os.Parcelable
import app.product5.Product
import app.product5.ProductBase
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.CartProductType

@Parcelize
data class CartProduct(
    val product: Product,

    val productId: Int,
    val type: CartProductType,
    val canBeEngraved: Boolean,
    val engraving: Engraving?,
    val autoOrderAvailable: Boolean,
    val autoOrderBonuses: Int?,
    val engravingInputType: EngravingInput? = null,
    val isChanged: Boolean = false,
) : Parcelable {

    @Parcelize
    data class EngravingInput(
        val inputIndex: Int,
        val isLoading: Boolean,
        val error: Throwable?,
        val needHighlightError: Boolean,
        val linesCount: Int,
        val updatedLines: List<UpdatedEngravingLine>,
    ) : Parcelable

    @Parcelize
    data class LineState(
        val error: Throwable?,
    ) : Parcelable

    @Parcelize
    data class UpdatedEngravingLine(
        val line: EngravingLine,
        val state: LineState,
    ) : Parcelable

    /**
     * Read from product.productBaseInfo, not from the productId constructor value, so the two are
     * separate fields.
     */
    val product_id: Int
        get() = product.productBaseInfo.id

    val cartProductId: Int?
        get() = product.productBaseInfo.cartProductId

    /**
     * Returns a new CartProduct: the lambda maps the current base info, and only the product's
     * productBaseInfo is replaced by the result.
     */
    fun updateProduct(update: (ProductBase) -> ProductBase) =
        copy(product = product.copy(productBaseInfo = update(product.productBaseInfo)))

    companion object {
        // Sample line built on the sample product, with countInCart set to 2 and productId 2.
        val EMPTY = CartProduct(
            Product.sampleProduct.copy(productBaseInfo = ProductBase.DEFAULT.copy(countInCart = 2)), 2,
            CartProductType.READY,
            canBeEngraved = false,
            engraving = null,
            autoOrderAvailable = false,
            autoOrderBonuses = null,
        )
    }
}
