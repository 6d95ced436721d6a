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

    companion object {

        val DEFAULT = ProductItemState(

                product = Product.sampleProduct,
                isButtonsDescriptionVisible = true,
                isLoading = false
        )
    }
}
