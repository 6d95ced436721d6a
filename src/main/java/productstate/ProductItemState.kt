/*
 * Holds a product row's immutable state; withProduct copies it with a new product and leaves both
 * flags unchanged.
 */
package productstate

import app.product5.Product
import app.product5.ReducePriceReason
import ru.teldevex.petshop.network.models.type.ReducePriceReasonType

data class ProductItemState(

        val product: Product,

        val isButtonsDescriptionVisible: Boolean,
        val isLoading: Boolean
) {

    fun withProduct(product: Product) = copy(product = product)

    /** The product row's name (app.cart.handlers.productItem): the texts under the cart buttons. */
    val isRatingVisible get() = isButtonsDescriptionVisible

    companion object {

        /**
         * The starting value is the sample product, with descriptions shown and not loading.
         */
        val DEFAULT = ProductItemState(

                product = Product.sampleProduct,
                isButtonsDescriptionVisible = true,
                isLoading = false
        )
    }
}
